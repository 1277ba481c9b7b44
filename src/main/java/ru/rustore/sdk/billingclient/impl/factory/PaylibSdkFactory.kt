/*
 * Builds the payment library client by passing a set of provider objects to
 * PaylibSdkClient.installDefault and returning the PaylibSdk it gives back. Every Context handed
 * on is the caller's application context, while the package name is read from the context that was
 * passed in. The backend base URL comes from a system property when it is set, and from the
 * built-in constant otherwise.
 */
package ru.rustore.sdk.billingclient.impl.factory

import android.content.Context

import com.obvator.paylib.paylibsdk.client.PaylibSdk
import com.obvator.paylib.paylibsdk.client.PaylibSdkClient

import ru.rustore.sdk.billingclient.data.PayTokenProvider
import ru.rustore.sdk.billingclient.provider.BackendUrlProviderImpl
import ru.rustore.sdk.billingclient.provider.ClientInfoProviderImpl
import ru.rustore.sdk.billingclient.provider.ConfigProvider
import ru.rustore.sdk.billingclient.provider.PaylibTokenProviderImpl
import ru.rustore.sdk.billingclient.provider.PaymentsAnalytics
import ru.rustore.sdk.billingclient.provider.deeplink.DeeplinkHandlerImpl
import ru.rustore.sdk.billingclient.provider.logger.ExternalPaymentLoggerFactory
import ru.rustore.sdk.billingclient.provider.logger.internal.InternalRuStorePaymentLoggerFactory

internal object PaylibSdkFactory {

    /**
     * Default backend base URL, used only when the system property below is absent.
     */
    private const val BACKEND_URL = "https://smartpay.devices.melrano.ru:8443/rustore/mobile/"
    // A run on a test machine points the backend elsewhere through this system property.
    private const val BACKEND_URL_PROPERTY = "ru.rustore.sdk.billingclient.backendUrl"

    /**
     * Each call runs installDefault again with fresh provider instances. A null
     * externalPaymentLoggerFactory passes a null internal logger factory; otherwise the external
     * factory is wrapped in InternalRuStorePaymentLoggerFactory. debugLogs goes straight through
     * as the library's debug flag, and consoleApplicationId reaches the library only through
     * ClientInfoProviderImpl.
     */
    fun create(
        context: Context,
        consoleApplicationId: String,
        deeplink: String,
        externalPaymentLoggerFactory: ExternalPaymentLoggerFactory?,
        debugLogs: Boolean,
    ): PaylibSdk =
        PaylibSdkClient.installDefault(
            context = context.applicationContext,
            paylibTokenProvider = PaylibTokenProviderImpl(
                payTokenProvider = PayTokenProvider(),
                context = context.applicationContext,
                context.packageName,
            ),
            backendUrlProvider = BackendUrlProviderImpl(System.getProperty(BACKEND_URL_PROPERTY) ?: BACKEND_URL),
            deeplinkHandler = DeeplinkHandlerImpl(
                returnDeeplink = deeplink,
                context = context.applicationContext
            ),
            internalConfigProvider = ConfigProvider(),
            paylibClientInfoProvider = ClientInfoProviderImpl(consoleApplicationId),
            internalLoggerFactory = externalPaymentLoggerFactory?.let { externalLoggerFactory ->
                InternalRuStorePaymentLoggerFactory(externalLoggerFactory)
            },
            paylibAnalytics = PaymentsAnalytics(context.applicationContext, context.packageName),
            debug = debugLogs,
        )
}
