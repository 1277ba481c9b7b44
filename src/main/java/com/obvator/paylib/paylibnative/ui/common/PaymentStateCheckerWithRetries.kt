/*
 * Polls the payment status of an executed invoice, repeats long-poll requests that timed out, and
 * sends the result to the caller's callbacks or to the success and error screens.
 * checkPaymentState wraps the caller's callbacks in a PaymentStatusProcessor and starts at retry
 * count 0. Each attempt collects the status flow through a PaymentStatusCollector that is fixed to
 * that attempt's counter and long-polling config. A SUCCESS status is then checked against the
 * launcher's current state: the payment group goes straight to the success screen, the finish and
 * step groups go on to collect purchase info, and completed or failed states report an error. The
 * outer instance keeps the latest payload in paymentStatusPayload, which the retry check and the
 * success screen both read, and loading tracks whether the latest status emission is still
 * pending.
 */
package com.obvator.paylib.paylibnative.ui.common

import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibdomain.api.entity.FinishReason
import com.obvator.paylib.paylibdomain.api.entity.PaymentStatus
import com.obvator.paylib.paylibdomain.api.entity.PaymentStatusPayload
import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker
import com.obvator.paylib.paylibnative.ui.analytics.trackNoInvoiceId
import com.obvator.paylib.paylibnative.ui.analytics.trackPaymentCancelled
import com.obvator.paylib.paylibnative.ui.analytics.trackPaymentFailed
import com.obvator.paylib.paylibnative.ui.analytics.trackPaymentSucceeded
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags
import com.obvator.paylib.paylibnative.ui.core.longpolling.LongPollingConfig
import com.obvator.paylib.paylibnative.ui.core.purchase.entity.PurchaseResult
import com.obvator.paylib.paylibnative.ui.core.purchase.models.PurchaseStateModel
import com.obvator.paylib.paylibnative.ui.domain.error.DefaultPaymentException
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherState
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.routing.ResultRoute
import com.obvator.paylib.paylibnative.ui.routing.ResultRouteType
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragmentParameters
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessFragmentParameters
import com.obvator.paylib.paylibnative.ui.utils.ext.toButtonState
import com.obvator.paylib.paylibnative.ui.utils.ext.toPaymentErrorState
import com.obvator.paylib.paylibpayment.api.domain.entity.error.NoInvoiceIdError
import com.obvator.paylib.paylibpayment.api.network.entity.purchases.PurchaseState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

/**
 * paymentStatusPayload and loading belong to this instance rather than to one check, so every
 * processor created by checkPaymentState reads and writes the same two fields.
 */
internal class PaymentStateCheckerWithRetries @Inject constructor(
    private val analytics: AnalyticsTracker,
    private val config: FeatureFlags,
    private val getPurchaseInfoModel: PurchaseStateModel,
    private val model: PaymentModel,
    private val paylibStateManager: LaunchRequestHandler,
    private val router: InternalPaylibRouter,
    loggerFactory: PaylibLoggerFactory
) {
    private val logger = loggerFactory.get("PaymentStateCheckerWithRetries")

    /**
     * Holds the payload of the latest Content emission and stays null until one arrives. Nothing
     * here clears it, so an Error that comes before any Content in a later check is judged against
     * the payload from the earlier check.
     */
    private var paymentStatusPayload: PaymentStatusPayload? = null

    /**
     * Written on every status emission: true for None or Loading, false for Error or Content.
     * Purchase-info emissions do not change it.
     */
    var loading: Boolean = false

    /**
     * Suspends until the status flow finishes collecting, including any nested retries and
     * purchase-info collection. When showStateError is null, errors fall back to the built-in
     * error screen.
     */
    suspend fun checkPaymentState(
        onSuccessfulPayment: () -> Unit = {},
        onPurchaseStateLoading: () -> Unit = {},
        onRetry: (PaymentStatusPayload) -> Unit = {},
        showPaymentStatusError: (PaymentStatusPayload) -> Unit,
        showPurchaseError: (PurchaseResult) -> Unit,
        showStateError: ((AsyncState.Error<*>) -> Unit)?
    ) {
        PaymentStatusProcessor(
            onSuccessfulPayment = onSuccessfulPayment,
            onPurchaseStateLoading = onPurchaseStateLoading,
            onRetry = onRetry,
            showStateError = showStateError,
            showPaymentStatusError = showPaymentStatusError,
            showPurchaseError = showPurchaseError
        ).checkPaymentStateWithRetries(0)
    }

    /**
     * Inner class, so its methods can write the outer paymentStatusPayload and loading and call
     * showPaymentSuccess. One instance exists for each checkPaymentState call.
     */
    inner class PaymentStatusProcessor(
        private val onSuccessfulPayment: () -> Unit,
        private val onPurchaseStateLoading: () -> Unit,
        private val onRetry: (PaymentStatusPayload) -> Unit,
        private val showPaymentStatusError: (PaymentStatusPayload) -> Unit,
        private val showPurchaseError: (PurchaseResult) -> Unit,
        private val showStateError: ((AsyncState.Error<*>) -> Unit)?,
    ) {
        /**
         * A new collector is built for each attempt, so retriesCounter here is always the counter
         * that attempt was started with.
         */
        private inner class PaymentStatusCollector(
            private val retriesCounter: Int,
            private val longPollingParams: LongPollingConfig?
        ) : FlowCollector<AsyncState<PaymentStatusPayload>> {
            override suspend fun emit(value: AsyncState<PaymentStatusPayload>) {
                onPaymentStateEmitted(value)
            }

            private suspend fun onPaymentStateEmitted(state: AsyncState<PaymentStatusPayload>) {
                // This is null when there is no long-polling config. retryWithFallback treats a
                // null limit as 0, which means no retry.
                val retriesLimit = longPollingParams?.retriesLimit
                when (state) {
                    is AsyncState.Error -> {
                        retryWithFallback(retriesCounter, retriesLimit) {
                            if (state.error is NoInvoiceIdError) {
                                analytics.trackNoInvoiceId()
                            }
                            // let returns Unit when showStateError is set, so the default error
                            // screen appears only when the caller passed null.
                            showStateError?.let { it(state) } ?: showPaymentError(state)
                        }
                    }
                    is AsyncState.Content -> {
                        // Stored before any branching, because retryWithFallback and
                        // showPaymentSuccess read the field rather than the local value.
                        paymentStatusPayload = state.content
                        paymentStatusPayload?.run {
                            // Analytics runs for every Content emission before routing. Whether
                            // anything is sent depends on the launcher's finish reason.
                            handlePaymentStatus(paymentStatus)
                            when (paymentStatus) {
                                PaymentStatus.SUCCESS -> {
                                    // The launcher state at the moment of emission decides the
                                    // path. In the finish and step groups, a SUCCESS status is
                                    // only trusted after the purchase state confirms it.
                                    when (paylibStateManager.currentState()) {
                                        is LauncherState.LauncherPaymentGroup -> {
                                            onSuccessfulPayment()
                                            showPaymentSuccess()
                                        }
                                        is LauncherState.LauncherFinishGroup,
                                        is LauncherState.LauncherStepGroup -> {
                                            collectPurchaseState()
                                        }
                                        is LauncherState.LauncherCompletedState,
                                        is LauncherState.LauncherFailedState -> {
                                            // The launcher has already completed or failed. A
                                            // timed-out request is still retried; otherwise a
                                            // generic error is reported.
                                            retryWithFallback(retriesCounter, retriesLimit) {
                                                reportError()
                                            }
                                        }
                                    }
                                }
                                // These statuses are retried when the long poll timed out and the
                                // limit allows; otherwise the payload goes to
                                // showPaymentStatusError. Any other status is ignored with no
                                // retry, and collection simply continues until the flow ends.
                                PaymentStatus.CANCELLED,
                                PaymentStatus.ERROR,
                                PaymentStatus.TIMEOUT -> {
                                    retryWithFallback(retriesCounter, retriesLimit) {
                                        showPaymentStatusError(this)
                                    }
                                }
                                else -> {
                                    // nothing
                                }
                            }
                        }
                    }
                    AsyncState.None,
                    is AsyncState.Loading -> {
                        // nothing
                    }
                }
            }

            private fun reportError() {
                // No error object comes from the flow in this branch, so DefaultPaymentException
                // is used to fill the error state.
                val errorState = AsyncState.Error<Nothing>(DefaultPaymentException)
                showStateError?.let { it(errorState) } ?: showPaymentError(errorState)
            }
        }

        /**
         * The config is read again on every attempt. Attempt 0 waits firstWaitSec and later
         * attempts wait nextWaitSec. With retriesLimit 2, attempts 0, 1 and 2 can run; at counter
         * 2 the check 2 < 2 fails, so the fallback runs, giving at most three requests.
         */
        suspend fun checkPaymentStateWithRetries(retriesCounter: Int) {
            val longPollingParams = config.getLongPollingConfig()
            logger.d { "checkPaymentState retriesCounter($retriesCounter) longPollingParams($longPollingParams)" }
            val waitSec = if (retriesCounter == 0) {
                longPollingParams?.firstWaitSec
            } else {
                longPollingParams?.nextWaitSec
            }

            // collect suspends until the flow ends. A retry starts its collection inside emit of
            // the current collector, so each retry adds one level of nesting.
            getPaymentStatusFlow(waitSec)
                .collect(PaymentStatusCollector(retriesCounter, longPollingParams))
        }

        private fun getPaymentStatusFlow(waitSec: Long?): Flow<AsyncState<PaymentStatusPayload>> {
            // Side effect only: updates the outer loading flag and passes every state through
            // unchanged.
            return model.getPaymentStatusForExecutedInvoice(waitSec).onEach { state ->
                loading = state is AsyncState.None || state is AsyncState.Loading
            }
        }

        /**
         * Checks the payment state again while the long-polling request timed out and the retry limit
         * is not reached, otherwise runs [fallback].
         */
        private suspend fun retryWithFallback(
            retriesCounter: Int,
            retriesLimit: Int?,
            fallback: () -> Unit
        ) {
            // Read from the stored payload. When no payload exists yet the value is false, and the
            // fallback runs at once.
            val requestTimedOut: Boolean = paymentStatusPayload?.isRequestWithLongPoolingTimedOut ?: false
            if (requestTimedOut && retriesCounter < (retriesLimit ?: 0)) {
                paymentStatusPayload?.run {
                    // The caller sees the timed-out payload before the next request starts.
                    onRetry(this)
                }
                checkPaymentStateWithRetries(retriesCounter + 1)
            } else {
                fallback()
            }
        }

        private suspend fun collectPurchaseState() {
            // Collects purchase info until that flow ends. Errors here are never retried.
            getPurchaseInfoModel.getPurchaseInfo().collect { handlePurchaseState(it) }
        }

        /**
         * Errors use the same rule as status errors (showStateError when set, otherwise the error
         * screen). Loading notifies the caller, None is ignored, and Content is resolved by its
         * purchase state.
         */
        private fun handlePurchaseState(purchaseStatePayload: AsyncState<PurchaseResult>) {
            when (purchaseStatePayload) {
                is AsyncState.Error -> showStateError?.let { it(purchaseStatePayload) } ?: showPaymentError(purchaseStatePayload)
                is AsyncState.Loading -> onPurchaseStateLoading()
                AsyncState.None -> {
                    // nothing
                }
                is AsyncState.Content -> handlePurchaseResult(purchaseStatePayload.content)
            }
        }

        private fun handlePurchaseResult(purchaseStatePayload: PurchaseResult) {
            when (purchaseStatePayload.state) {
                // Settled states count as success. The success screen still takes the subscription
                // flag and card number from the status payload, not from this purchase result.
                PurchaseState.PAID,
                PurchaseState.CONFIRMED,
                PurchaseState.CONSUMED -> {
                    onSuccessfulPayment()
                    showPaymentSuccess()
                }
                // The purchase did not reach a settled state, so the whole result goes to the
                // caller's showPurchaseError.
                PurchaseState.CREATED,
                PurchaseState.TERMINATED,
                PurchaseState.CANCELLED,
                PurchaseState.INVOICE_CREATED,
                PurchaseState.CLOSED -> {
                    showPurchaseError(purchaseStatePayload)
                }
            }
        }

        /**
         * Status analytics is sent only when the finish reason is one of the two Sbol kinds. A
         * null reason and the Sbp or Tinkoff kinds send nothing.
         */
        private fun handlePaymentStatus(paymentStatus: PaymentStatus) {
            when (getFinishReason()) {
                null,
                is FinishReason.SbpPayCompletedWithState,
                is FinishReason.TinkoffPayCompletedWithState -> {
                    // nothing
                }
                is FinishReason.SbolPayCompleted,
                is FinishReason.SbolPayCompletedWithState -> {
                    sendPaymentStatusAnalytics(paymentStatus)
                }
            }
        }

        /**
         * Only LauncherFinishedState, LauncherPaymentResult and LauncherStepFinished carry a
         * reason. Every other launcher state maps to null.
         */
        private fun getFinishReason(): FinishReason? {
            return when (val state = paylibStateManager.currentState()) {
                is LauncherState.LauncherFinishGroup.LauncherIdleState -> {
                    null
                }
                is LauncherState.LauncherFinishGroup.LauncherFinishedState -> {
                    state.reason
                }
                is LauncherState.LauncherFinishGroup.LauncherInProgressState -> {
                    null
                }
                is LauncherState.LauncherFinishGroup.LauncherCancelledState -> {
                    null
                }
                is LauncherState.LauncherCompletedState -> {
                    null
                }
                is LauncherState.LauncherFailedState -> {
                    null
                }
                is LauncherState.LauncherPaymentGroup.LauncherPaymentPending -> {
                    null
                }
                is LauncherState.LauncherPaymentGroup.LauncherPaymentResult -> {
                    state.reason
                }
                is LauncherState.LauncherPaymentGroup.LauncherPaymentDone -> {
                    null
                }
                is LauncherState.LauncherStepGroup.LauncherStepStarted -> {
                    null
                }
                is LauncherState.LauncherStepGroup.LauncherStepFinished -> {
                    state.reason
                }
                is LauncherState.LauncherStepGroup.LauncherStepWaiting -> {
                    null
                }
                is LauncherState.LauncherStepGroup.LauncherStepClosed -> {
                    null
                }
            }
        }

        /**
         * The button kind and message both come from the exception. The route type is always
         * DEEPLINK_RESULT and the reason is always UNHANDLED_FORM_ERROR.
         */
        private fun showPaymentError(errorState: AsyncState.Error<*>) {
            val buttonState = errorState.error.toButtonState()
            router.openPaymentErrorScreen(
                PaymentErrorFragmentParameters(
                    errorMessage = errorState.error.toPaymentErrorState(),
                    errorAction = ResultRoute(
                        type = ResultRouteType.DEEPLINK_RESULT,
                        kind = buttonState
                    ),
                    errorReason = ErrorType.UNHANDLED_FORM_ERROR
                )
            )
        }

        /**
         * CANCELLED and the two failure statuses are tracked separately. ERROR and TIMEOUT share
         * one failure event.
         */
        private fun sendPaymentStatusAnalytics(paymentStatus: PaymentStatus) {
            when (paymentStatus) {
                PaymentStatus.SUCCESS -> analytics.trackPaymentSucceeded()
                PaymentStatus.CANCELLED -> analytics.trackPaymentCancelled()
                PaymentStatus.ERROR,
                PaymentStatus.TIMEOUT -> analytics.trackPaymentFailed()
                else -> {
                    // nothing
                }
            }
        }
    }

    /**
     * Declared on the outer class so both the status and purchase paths can use it. When no
     * payload is stored, isSubscription is false and additionalMessage is null.
     */
    private fun showPaymentSuccess() {
        router.openPaymentSuccessScreen(
            PaymentSuccessFragmentParameters(
                isInvoiceDetailsShouldBeShown = true, paymentReturnCode = ErrorType.SUCCESSFUL_PAYMENT,
                isSubscription = paymentStatusPayload?.isSubscription ?: false,
                additionalMessage = paymentStatusPayload?.cardNumber
            )
        )
    }

}
