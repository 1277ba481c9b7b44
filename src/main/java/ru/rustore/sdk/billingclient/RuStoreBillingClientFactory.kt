package ru.rustore.sdk.billingclient

import android.app.Application
import android.content.Context
import ru.rustore.sdk.billingclient.impl.RuStoreBillingClientImpl
import ru.rustore.sdk.billingclient.impl.RuStoreBillingClientSingleton
import ru.rustore.sdk.billingclient.provider.logger.ExternalPaymentLoggerFactory

public object RuStoreBillingClientFactory {

    /**
     * @param deeplinkScheme the scheme of the link a payment app returns to this app by
     * @param superAppTokenProvider only for a host app that signs its users in without the store app
     */
    @JvmOverloads
    public fun create(
        context: Context,
        consoleApplicationId: String,
        deeplinkScheme: String,
        externalPaymentLoggerFactory: ExternalPaymentLoggerFactory? = null,
        debugLogs: Boolean = false,
        superAppTokenProvider: SuperAppTokenProvider? = null,
    ): RuStoreBillingClient = RuStoreBillingClientImpl(
        context,
        consoleApplicationId,
        deeplinkScheme,
        superAppTokenProvider,
        externalPaymentLoggerFactory,
        debugLogs,
    )

    @JvmOverloads
    public fun init(
        application: Application,
        consoleApplicationId: String,
        deeplinkScheme: String,
        externalPaymentLoggerFactory: ExternalPaymentLoggerFactory? = null,
        debugLogs: Boolean = false,
        superAppTokenProvider: SuperAppTokenProvider? = null,
    ): Unit = RuStoreBillingClientSingleton.init(
        application,
        consoleApplicationId,
        deeplinkScheme,
        superAppTokenProvider,
        externalPaymentLoggerFactory,
        debugLogs,
    )

    /**
     * The client init() set up; its members throw UninitializedPropertyAccessException before.
     */
    public val singleton: RuStoreBillingClient
        get() = RuStoreBillingClientSingleton
}
