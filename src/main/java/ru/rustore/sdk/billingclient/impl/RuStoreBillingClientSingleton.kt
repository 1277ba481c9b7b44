/*
 * Holds one process-wide billing client that stays empty until init() is called. init() registers
 * the application context and token provider with ServiceLocator, builds the deeplink and
 * PaylibSdk, and stores the products and purchases use cases; calling it again replaces all of
 * them. Before init(), reading products or purchases, or calling onNewIntent, throws
 * UninitializedPropertyAccessException.
 */
package ru.rustore.sdk.billingclient.impl

import android.app.Application
import android.content.Intent

import com.obvator.paylib.paylibsdk.client.PaylibSdk

import java.lang.ref.WeakReference

import kotlin.UninitializedPropertyAccessException

import ru.rustore.sdk.billingclient.RuStoreBillingClient
import ru.rustore.sdk.billingclient.SuperAppTokenProvider
import ru.rustore.sdk.billingclient.di.ServiceLocator
import ru.rustore.sdk.billingclient.impl.factory.PaylibSdkFactory
import ru.rustore.sdk.billingclient.provider.deeplink.RuStoreDeeplinkHandlerInternal
import ru.rustore.sdk.billingclient.provider.logger.ExternalPaymentLoggerFactory
import ru.rustore.sdk.billingclient.usecase.ProductsUseCase
import ru.rustore.sdk.billingclient.usecase.PurchasesUseCase

internal object RuStoreBillingClientSingleton: RuStoreBillingClient {

    private var productsInternal: ProductsUseCase? = null
    private var purchasesInternal: PurchasesUseCase? = null

    /**
     * The getters check on every read, so a reference to this client taken before init() starts
     * working once init() has run.
     */
    override val products: ProductsUseCase
        get() = productsInternal.requireInitialized()
    override val purchases: PurchasesUseCase
        get() = purchasesInternal.requireInitialized()

    private var deeplink: String? = null

    private lateinit var paylibSdk: PaylibSdk

    fun init(
        application: Application,
        consoleApplicationId: String,
        deeplinkScheme: String,
        superAppTokenProvider: SuperAppTokenProvider?,
        externalPaymentLoggerFactory: ExternalPaymentLoggerFactory?,
        debugLogs: Boolean
    ) {
        ServiceLocator.instance.apply {
            setContext(WeakReference(application.applicationContext))
            this.superAppTokenProvider = superAppTokenProvider
        }

        deeplink = RuStoreDeeplinkHandlerInternal.createDeeplink(deeplinkScheme)
        // requireNotNull only re-reads the deeplink assigned just above, which is not null at this
        // point.
        paylibSdk = PaylibSdkFactory.create(
            context = application.applicationContext,
            consoleApplicationId = consoleApplicationId,
            deeplink = requireNotNull(deeplink),
            externalPaymentLoggerFactory = externalPaymentLoggerFactory,
            debugLogs = debugLogs,
        )

        productsInternal =
            ProductsUseCase(
                interactor = paylibSdk.productsInteractor(),
            )

        // The positional arguments follow the order of the named ones in RuStoreBillingClientImpl:
        // interactor, router, package name, then context.
        purchasesInternal =
            PurchasesUseCase(
                paylibSdk.purchasesInteractor(),
                paylibSdk.paylibNativeRouter(),
                application.packageName,
                application.applicationContext
            )
    }

    override fun onNewIntent(intent: Intent?) {
        // Arguments are evaluated in the order written, so before init() the read of the lateinit
        // paylibSdk throws first, with Kotlin's own lateinit message rather than the one below.
        RuStoreDeeplinkHandlerInternal.onNewIntent(
            paylibSdk = paylibSdk,
            intent = intent,
            deeplink = deeplink.requireInitialized(),
        )
    }

    // Members stay null until init() has been called
    private fun <T> T?.requireInitialized(): T {
        // This works on any nullable receiver: a non-null value is returned typed as T, and null
        // throws.
        if (this == null) {
            throw UninitializedPropertyAccessException(
                "RuStoreBillingClient.init() must be called before accessing its members."
            )
        }
        return this
    }
}
