/*
 * Builds a billing client tied to one Context. The constructor registers the context and token
 * provider with ServiceLocator, turns the scheme into a deeplink, creates a PaylibSdk with that
 * deeplink and wraps the SDK's interactors in the products and purchases use cases. onNewIntent
 * later hands incoming intents to the same SDK together with the same deeplink.
 */
package ru.rustore.sdk.billingclient.impl

import android.content.Context
import android.content.Intent

import com.obvator.paylib.paylibsdk.client.PaylibSdk

import java.lang.ref.WeakReference

import ru.rustore.sdk.billingclient.RuStoreBillingClient
import ru.rustore.sdk.billingclient.SuperAppTokenProvider
import ru.rustore.sdk.billingclient.di.ServiceLocator
import ru.rustore.sdk.billingclient.impl.factory.PaylibSdkFactory
import ru.rustore.sdk.billingclient.provider.deeplink.RuStoreDeeplinkHandlerInternal
import ru.rustore.sdk.billingclient.provider.logger.ExternalPaymentLoggerFactory
import ru.rustore.sdk.billingclient.usecase.ProductsUseCase
import ru.rustore.sdk.billingclient.usecase.PurchasesUseCase

internal class RuStoreBillingClientImpl(
    context: Context,
    consoleApplicationId: String,
    deeplinkScheme: String,
    superAppTokenProvider: SuperAppTokenProvider?,
    externalPaymentLoggerFactory: ExternalPaymentLoggerFactory?,
    debugLogs: Boolean
) : RuStoreBillingClient {

    private val deeplink: String

    private val paylibSdk: PaylibSdk

    override val products: ProductsUseCase

    override val purchases: PurchasesUseCase

    init {
        ServiceLocator.instance.apply {
            // The reference is weak, so the locator does not keep the context alive; the context
            // is stored as passed, while the SDK and purchases receive its application context.
            setContext(WeakReference(context))
            this.superAppTokenProvider = superAppTokenProvider
        }

        deeplink = RuStoreDeeplinkHandlerInternal.createDeeplink(deeplinkScheme)
        // This must come after the deeplink assignment, because the SDK is created with the
        // deeplink and onNewIntent passes that same value to the handler.
        paylibSdk = PaylibSdkFactory.create(
            context = context.applicationContext,
            consoleApplicationId = consoleApplicationId,
            deeplink = deeplink,
            externalPaymentLoggerFactory = externalPaymentLoggerFactory,
            debugLogs = debugLogs,
        )
        products =
            ProductsUseCase(
                interactor = paylibSdk.productsInteractor(),
            )
        purchases =
            PurchasesUseCase(
                interactor = paylibSdk.purchasesInteractor(),
                paymentNativeRouter = paylibSdk.paylibNativeRouter(),
                packageName = context.packageName,
                context = context.applicationContext,
            )
    }

    override fun onNewIntent(intent: Intent?) {
        RuStoreDeeplinkHandlerInternal.onNewIntent(
            paylibSdk = paylibSdk,
            intent = intent,
            deeplink = deeplink,
        )
    }
}
