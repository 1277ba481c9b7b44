/*
 * Runs one launch at a time. launch() sets the starting state and result callback and clears the
 * codes left from the previous launch. While the sheet is in use, onPurchaseCreated and
 * onPaymentAppReturned move a product or application launch forward, and receiveFinishCode and
 * receiveErrorCode record how it is ending. onPaylibClosed turns the state and codes into a
 * PaylibResult, sets the state to closed or completed, and calls the callback at most once. The
 * state and the codes are volatile; the callback is not.
 */
package com.obvator.paylib.paylibnative.ui.launcher.domain

import com.obvator.paylib.paylibdomain.api.entity.FinishReason
import com.obvator.paylib.paylibdomain.api.products.interactors.ProductsInteractor
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.api.entity.PaylibResult
import com.obvator.paylib.paylibnative.api.entity.PaylibResultPayment
import com.obvator.paylib.paylibnative.api.entity.PaylibResultUnknown
import com.obvator.paylib.paylibnative.ui.common.ErrorType
import com.obvator.paylib.paylibnative.ui.core.purchase.entity.PurchaseDetails
import com.obvator.paylib.paylibnative.ui.core.purchase.entity.PurchaseResult
import com.obvator.paylib.paylibnative.ui.utils.ext.productFailure
import com.obvator.paylib.paylibnative.ui.utils.ext.productResult
import com.obvator.paylib.paylibpayment.api.network.entity.purchases.PurchaseState

/**
 * The launch state machine: one launch at a time, from open to the result handed back on close.
 */
internal class LauncherInteractorImpl(
    private val productsInteractor: ProductsInteractor,
    loggerFactory: PaylibLoggerFactory,
) :
    LauncherInteractor, LaunchRequestHandler, FinishCodeReceiver {

    private val logger = loggerFactory.get("LauncherInteractor")

    /**
     * Before any launch this is the starting value, so an early close yields PaylibResultUnknown.
     */
    @Volatile
    private var state: LauncherState = LauncherState.LauncherCompletedState

    /**
     * Null means no code was reported, and on close that counts as CLOSED_BY_USER.
     */
    @Volatile
    private var finishCode: ErrorType? = null

    @Volatile
    private var errorCode: Int? = null

    /**
     * Set by launch and cleared just before it is called, so each launch's callback runs no more
     * than once.
     */
    private var onResult: ((PaylibResult) -> Unit)? = null

    override fun launch(state: LauncherState, onResult: (PaylibResult) -> Unit) {
        logger.i { "launch" }
        this.state = state
        // Codes from an earlier launch must not leak into this launch's result.
        finishCode = null
        errorCode = null
        this.onResult = onResult
    }

    override fun currentState(): LauncherState = state

    override suspend fun onPurchaseCreated(details: PurchaseDetails) {
        // Only product launches move on here; any other state makes the call a no-op.
        val current = state as? LauncherState.LauncherStepGroup ?: return
        // If the lookup fails or returns an empty list, product is null and every Product field
        // becomes null; the launch itself does not fail.
        val product = productsInteractor.getProducts(listOf(current.productParams.productId)).getOrNull()?.firstOrNull()
        // checkNotNull throws IllegalStateException when the details lack an orderId or an
        // invoiceId, because the waiting state requires both.
        state = LauncherState.LauncherStepGroup.LauncherStepWaiting(
            current.productParams, details.purchaseId, checkNotNull(details.orderId), checkNotNull(details.invoiceId),
            LauncherState.Product(product?.title, product?.price, product?.currency, product?.description),
        )
    }

    override fun onPaymentAppReturned(reason: FinishReason) {
        // Waiting becomes Finished and InProgress becomes Finished. Every other state, including
        // an already finished one, keeps its first reason when another return arrives.
        state = when (val current = state) {
            // Until the backend is asked again, the purchase is as it was created: its invoice waits for payment.
            is LauncherState.LauncherStepGroup.LauncherStepWaiting -> LauncherState.LauncherStepGroup.LauncherStepFinished(
                current.productParams, current.purchaseId, current.orderId, current.invoiceId, reason,
                PurchaseResult(PurchaseState.INVOICE_CREATED, null)
            )
            is LauncherState.LauncherFinishGroup.LauncherInProgressState -> LauncherState.LauncherFinishGroup.LauncherFinishedState(
                current.applicationParams, current.purchaseId, current.orderId, reason
            )
            else -> current
        }
    }

    override fun receiveFinishCode(code: ErrorType?) {
        logger.d { "receiveFinishCode($code)" }
        // The last call wins, and passing null wipes out an earlier code.
        finishCode = code
    }

    override fun receiveErrorCode(code: Int?) {
        errorCode = code
    }

    override fun onPaylibClosed() {
        val code = finishCode ?: ErrorType.CLOSED_BY_USER
        // Example: a Waiting launch with no finish code gives productResult(CLOSED_BY_USER,
        // orderId, purchaseId, productId, invoiceId). A Started launch gives a failure with only
        // the orderId from its params plus the stored errorCode. Application, payment, completed
        // and closed states give PaylibResultUnknown.
        val result = when (val current = state) {
            is LauncherState.LauncherStepGroup.LauncherStepWaiting -> PaylibResultPayment.Product(
                productResult(code, current.orderId, current.purchaseId, current.productId, current.invoiceId)
            )

            is LauncherState.LauncherStepGroup.LauncherStepFinished -> PaylibResultPayment.Product(
                productResult(code, current.orderId, current.purchaseId, current.productParams.productId, current.invoiceId)
            )

            // No purchase was made before the sheet closed.
            is LauncherState.LauncherStepGroup.LauncherStepStarted -> PaylibResultPayment.Product(
                productFailure(
                    purchaseId = null,
                    invoiceId = null,
                    orderId = current.orderId,
                    quantity = current.productParams.quantity,
                    productId = current.productParams.productId,
                    errorCode = errorCode,
                )
            )

            else -> PaylibResultUnknown
        }
        logger.i { "closed with $code" }
        // A product launch keeps only its params in the Closed state, so a second close maps to
        // PaylibResultUnknown. Other launches drop to LauncherCompletedState.
        state = (state as? LauncherState.LauncherStepGroup)
            ?.let { LauncherState.LauncherStepGroup.LauncherStepClosed(it.productParams) }
            ?: LauncherState.LauncherCompletedState
        // The field is cleared before invoke, so a close triggered from inside the callback finds
        // nothing left to call.
        onResult?.also { onResult = null }?.invoke(result)
    }
}
