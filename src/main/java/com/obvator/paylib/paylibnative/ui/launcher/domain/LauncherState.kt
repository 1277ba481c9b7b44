/*
 * A sealed hierarchy of launch states. Product launches move through LauncherStepGroup,
 * application launches through LauncherFinishGroup, and invoice payments through
 * LauncherPaymentGroup; two objects mark a launch as ended or failed. Each product state carries
 * the ProductParams it started with, and each application state its ApplicationParams, so the
 * interactor can build the next state from the current one. In LauncherInteractorImpl, Started
 * moves to Waiting when the purchase is created, Waiting moves to Finished when a payment app
 * returns, and any of them moves to Closed when the sheet closes.
 */
package com.obvator.paylib.paylibnative.ui.launcher.domain

import com.obvator.paylib.paylibdomain.api.entity.FinishReason
import com.obvator.paylib.paylibdomain.api.entity.PaymentStatusPayload
import com.obvator.paylib.paylibnative.ui.core.purchase.entity.PurchaseResult
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice

/**
 * Where the sheet's launch stands: one group per kind of launch (product, application, invoice).
 */
internal sealed class LauncherState {

    /**
     * Only productId is required; Started copies orderId from here.
     */
    data class ProductParams(
        val productId: String,
        val orderId: String?,
        val quantity: Int?,
        val developerPayload: String?,
    )

    data class ApplicationParams(val applicationId: String, val developerPayload: String?)

    data class Application(val applicationId: String, val applicationName: String?)

    /**
     * The launch's product as the backend lists it; null where it could not be read.
     */
    data class Product(val title: String?, val price: Int?, val currency: String?, val description: String?)

    sealed class LauncherStepGroup(val productParams: ProductParams) : LauncherState() {
        /**
         * When the sheet closes in this state, purchaseId is always null and orderId is the one
         * from the params.
         */
        class LauncherStepStarted(productParams: ProductParams) : LauncherStepGroup(productParams) {
            val purchaseId: String? = null
            val orderId: String? = productParams.orderId
        }

        /**
         * The purchase and its invoice exist; orderId is the one the purchase was created with.
         */
        class LauncherStepWaiting(
            productParams: ProductParams,
            val purchaseId: String,
            val orderId: String,
            val invoiceId: String,
            val product: Product,
        ) : LauncherStepGroup(productParams) {
            /**
             * Read from the params rather than stored separately, so the two values cannot differ.
             */
            val productId: String get() = productParams.productId
        }

        /**
         * Holds the payment app's reason together with the purchase result recorded at the time of
         * the return.
         */
        class LauncherStepFinished(
            productParams: ProductParams,
            val purchaseId: String,
            val orderId: String,
            val invoiceId: String,
            val reason: FinishReason,
            val result: PurchaseResult,
        ) : LauncherStepGroup(productParams)

        /**
         * Keeps only the params; the purchase ids are dropped when the sheet closes.
         */
        class LauncherStepClosed(productParams: ProductParams) : LauncherStepGroup(productParams)
    }

    sealed class LauncherFinishGroup(val applicationParams: ApplicationParams) : LauncherState() {
        /**
         * Both ids are always null before any purchase.
         */
        class LauncherIdleState(applicationParams: ApplicationParams) : LauncherFinishGroup(applicationParams) {
            val purchaseId: String? = null
            val orderId: String? = null
        }

        /**
         * Unlike a product Waiting state, orderId may be null here.
         */
        class LauncherInProgressState(
            applicationParams: ApplicationParams,
            val application: Application,
            val purchaseId: String,
            val orderId: String?,
            val paymentId: String,
        ) : LauncherFinishGroup(applicationParams)

        class LauncherFinishedState(
            applicationParams: ApplicationParams,
            val purchaseId: String,
            val orderId: String?,
            val reason: FinishReason,
        ) : LauncherFinishGroup(applicationParams)

        class LauncherCancelledState(applicationParams: ApplicationParams) : LauncherFinishGroup(applicationParams)
    }

    /**
     * Carries no launch params, so closing from any of these states yields PaylibResultUnknown.
     */
    sealed class LauncherPaymentGroup : LauncherState() {
        object LauncherPaymentPending : LauncherPaymentGroup()

        class LauncherPaymentDone(val invoice: Invoice) : LauncherPaymentGroup()

        class LauncherPaymentResult(val reason: FinishReason, val payload: PaymentStatusPayload) : LauncherPaymentGroup()
    }

    /**
     * The interactor's starting value, and the state every non-product launch ends in when the
     * sheet closes.
     */
    object LauncherCompletedState : LauncherState()

    object LauncherFailedState : LauncherState()
}
