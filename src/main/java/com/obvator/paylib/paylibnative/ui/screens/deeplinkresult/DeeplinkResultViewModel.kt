/*
 * Shows what became of a payment that came back through a deeplink. Each outcome this class
 * handles itself ends in router.showPaymentError, and router.close and router.manualUpdate are its
 * only other navigation. The view calls refresh. With manualUpdate it polls payment status through
 * PaymentStateCheckerWithRetries; otherwise it reads the launcher's current state once and
 * dispatches on its type, and finish reasons then split into polling or an immediate error screen.
 * From construction, init keeps invoice and the web view flag in state from the model's invoice
 * stream. The four show helpers differ only in how they build PaymentErrorFragmentParameters.
 */
package com.obvator.paylib.paylibnative.ui.screens.deeplinkresult

import androidx.lifecycle.viewModelScope
import com.obvator.paylib.paylibdomain.api.deeplink.entity.SbolPayFinishState
import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibdomain.api.entity.FinishReason
import com.obvator.paylib.paylibdomain.api.entity.PaymentStatusPayload
import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker
import com.obvator.paylib.paylibnative.ui.analytics.onPaymentCancelled
import com.obvator.paylib.paylibnative.ui.analytics.onPaymentFailed
import com.obvator.paylib.paylibnative.ui.common.ErrorType
import com.obvator.paylib.paylibnative.ui.common.PaymentStateCheckerWithRetries
import com.obvator.paylib.paylibnative.ui.common.view.ErrorViewModel
import com.obvator.paylib.paylibnative.ui.common.viewmodel.BaseViewModel
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags
import com.obvator.paylib.paylibnative.ui.core.purchase.entity.PurchaseResult
import com.obvator.paylib.paylibnative.ui.domain.error.PaylibIllegalStateException
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherState
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.routing.ResultRoute
import com.obvator.paylib.paylibnative.ui.routing.ResultRouteType
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragmentParameters
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorState
import com.obvator.paylib.paylibnative.ui.utils.consume
import com.obvator.paylib.paylibnative.ui.utils.ext.toInvoiceViewObject
import com.obvator.paylib.paylibnative.ui.utils.ext.toPaymentErrorState
import com.obvator.paylib.paylibnative.ui.utils.ext.toPurchaseButtonState
import com.obvator.paylib.paylibnative.ui.utils.ext.toPurchaseError
import com.obvator.paylib.paylibnative.ui.utils.ext.toPurchaseResultType
import com.obvator.paylib.paylibnative.ui.utils.ext.toUnknownErrorState
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

@Suppress("LongParameterList")
internal class DeeplinkResultViewModel @Inject constructor(
    private val analytics: AnalyticsTracker,
    private val model: PaymentModel,
    private val router: InternalPaylibRouter,
    private val paylibStateManager: LaunchRequestHandler,
    private val paymentStateCheckerWithRetries: PaymentStateCheckerWithRetries,
    private val config: FeatureFlags,
    loggerFactory: PaylibLoggerFactory
) : BaseViewModel<DeeplinkResultState>() {

    /**
     * Used only for debug and error lines from onViewPaused and handleFinishReason.
     */
    private val logger = loggerFactory.get("DeeplinkResultViewModel")

    init {
        // Runs at construction, so invoice updates reach state before the first refresh call.
        observeInvoiceDetails()
    }

    /**
     * State starts with null or false values; invoice, isWebViewDisabled and userMessage are set
     * later, only through copy in this class.
     */
    override fun createInitialState(): DeeplinkResultState = DeeplinkResultState(null, false, null, null)

    /**
     * Closes the flow without showing any error screen.
     */
    fun onCloseClicked() {
        router.close()
    }

    /**
     * If a status poll is still running when the view pauses, the router switches to manual update
     * instead of waiting for the poll; otherwise only a debug line is logged.
     */
    fun onViewPaused() {
        if (paymentStateCheckerWithRetries.loading) {
            logger.d { LongPollingActiveMessage }

            router.manualUpdate()
        } else {
            logger.d { LongPollingInactiveMessage }
        }
    }

    /**
     * True starts a fresh status poll; false makes a single read of the launcher state, with no
     * retries.
     */
    fun refresh(manualUpdate: Boolean) {
        if (manualUpdate) {
            startPaymentStatusPolling()
        } else {
            handleLauncherState()
        }
    }

    /**
     * Each call launches a new coroutine in viewModelScope, so it is cancelled with the view
     * model. The launch does not check whether an earlier poll is still running.
     */
    private fun startPaymentStatusPolling() {
        viewModelScope.launch {
            // A poll retried while the payment is still going on only updates the shown message
            // when the payload carries one.
            paymentStateCheckerWithRetries.checkPaymentState(
                onRetry = { payload ->
                    payload.userMessage?.let { userMessage ->
                        updateState { copy(userMessage = userMessage) }
                    }
                },
                showPaymentStatusError = { showPaymentStatus(it) },
                showPurchaseError = ::showError,
                showStateError = null
            )
        }
    }

    /**
     * Each emission of invoiceDetails replaces the invoice and re-reads the web view flag, so a
     * change in the flag shows up on the next emission.
     */
    private fun observeInvoiceDetails() {
        collectFlow(model.invoiceDetails.map { it.toInvoiceViewObject(false) }) { invoice ->
            updateState {
                copy(
                    invoice = invoice,
                    isWebViewDisabled = !config.isPaylibWebViewEnabled()
                )
            }
        }
    }

    /**
     * Only four launcher states lead to a screen; every other listed state is deliberately
     * ignored.
     */
    @Suppress("RemoveExplicitTypeArguments")
    private fun handleLauncherState() {
        val newState = paylibStateManager.currentState()
        // The when is used as a value through consume(), so the compiler rejects it if a
        // LauncherState subtype is left unlisted.
        when (newState) {
            is LauncherState.LauncherPaymentGroup.LauncherPaymentResult -> {
                // A payment result already carries its status, so it is shown at once without
                // polling.
                showPaymentStatus(newState.payload)
            }

            is LauncherState.LauncherStepGroup.LauncherStepFinished -> {
                // A finished step carries a PurchaseResult, which goes through showError and gets
                // a PAYMENT route.
                showError(newState.result)
            }

            is LauncherState.LauncherFinishGroup.LauncherFinishedState -> {
                handleFinishReason(newState.reason)
            }

            is LauncherState.LauncherCompletedState -> {
                // A completed launcher is not expected on this screen, so it is reported as an
                // unknown error built from PaylibIllegalStateException.
                showErrorState(AsyncState.Error<PurchaseResult>(PaylibIllegalStateException()))
            }

            is LauncherState.LauncherPaymentGroup.LauncherPaymentPending,
            is LauncherState.LauncherStepGroup.LauncherStepStarted,
            is LauncherState.LauncherStepGroup.LauncherStepWaiting,
            is LauncherState.LauncherStepGroup.LauncherStepClosed,
            is LauncherState.LauncherFinishGroup.LauncherIdleState,
            is LauncherState.LauncherFinishGroup.LauncherInProgressState,
            is LauncherState.LauncherFinishGroup.LauncherCancelledState,
            is LauncherState.LauncherFailedState,
            is LauncherState.LauncherPaymentGroup.LauncherPaymentDone -> Unit
        }.consume()
    }

    /**
     * Reasons reporting success (TinkoffPay true, SbolPay SUCCESS, SbpPay) only start polling, so
     * the final status comes from the server and not from the returning app.
     */
    private fun handleFinishReason(reason: FinishReason) {
        // Runs for every finish reason, before the branch below.
        model.initializeInvoice("")

        when (reason) {
            is FinishReason.TinkoffPayCompletedWithState -> {
                handleTinkoffResult(reason.isSuccessful)
            }

            is FinishReason.SbolPayCompletedWithState -> {
                handleSbolPayState(reason.state)
            }

            is FinishReason.SbolPayCompleted -> {
                // SbolPayCompleted carries no state, so it is logged as inconsistent and shown as
                // an unknown error.
                logger.e { InconsistentStateMessage }

                showErrorState(AsyncState.Error(PaylibIllegalStateException()))
            }

            is FinishReason.SbpPayCompletedWithState -> {
                startPaymentStatusPolling()
            }
        }.consume()
    }

    /**
     * FAILED, INCORRECT and UNKNOWN send the payment-failed analytics event; CANCELLED sends the
     * cancelled event. Both groups show the error screen at once, with no poll.
     */
    private fun handleSbolPayState(reasonState: SbolPayFinishState) {
        when (reasonState) {
            SbolPayFinishState.SUCCESS -> {
                startPaymentStatusPolling()
            }

            SbolPayFinishState.FAILED,
            SbolPayFinishState.INCORRECT,
            SbolPayFinishState.UNKNOWN -> {
                analytics.onPaymentFailed()
                showPaymentResultError(reasonState.toResult())
            }

            SbolPayFinishState.CANCELLED -> {
                analytics.onPaymentCancelled()
                showPaymentResultError(reasonState.toResult())
            }
        }.consume()
    }

    private fun handleTinkoffResult(isSuccessful: Boolean) {
        if (isSuccessful) {
            startPaymentStatusPolling()
        } else {
            // A null error gives toUnknownErrorState no cause to describe.
            showErrorState(AsyncState.Error<PurchaseResult>(null))
        }
    }

    /**
     * Message resource and error type both come from the DeeplinkResult, with no trace id or code,
     * so nothing from the server is shown.
     */
    private fun showPaymentResultError(resultState: DeeplinkResult) {
        val errorFragmentParameters = PaymentErrorFragmentParameters(
            errorAction = ResultRoute(ResultRouteType.NONE, ErrorViewModel.ErrorButtonState.NONE),
            errorMessage = PaymentErrorState.ErrorContentState(
                messageResId = resultState.toErrorMessage(),
                traceId = null,
                code = null
            ),
            errorReason = resultState.toErrorType()
        )

        router.showPaymentError(errorFragmentParameters)
    }

    /**
     * Every caller passes an error with no PurchaseResult. The reason is always
     * UNHANDLED_FORM_ERROR, whatever the error is.
     */
    private fun showErrorState(errorState: AsyncState.Error<PurchaseResult>) {
        val errorFragmentParameters = PaymentErrorFragmentParameters(
            errorAction = ResultRoute(ResultRouteType.NONE, ErrorViewModel.ErrorButtonState.NONE),
            errorMessage = errorState.error.toUnknownErrorState(),
            errorReason = ErrorType.UNHANDLED_FORM_ERROR
        )

        router.showPaymentError(errorFragmentParameters)
    }

    /**
     * This is the only helper that routes back to PAYMENT, with a button state derived from the
     * purchase state. The message combines the mapped error with purchaseResult.message.
     */
    private fun showError(purchaseResult: PurchaseResult) {
        val buttonState = purchaseResult.state.toPurchaseButtonState()
        val errorFragmentParameters =
            PaymentErrorFragmentParameters(
                errorAction = ResultRoute(ResultRouteType.PAYMENT, buttonState),
                errorMessage = purchaseResult.state.toPurchaseError()
                    .toPaymentErrorState(purchaseResult.message),
                errorReason = purchaseResult.state.toPurchaseResultType()
            )

        router.showPaymentError(errorFragmentParameters)
    }

    /**
     * Also passed to the poller as showPaymentStatusError. The status is mapped to a
     * DeeplinkResult and the trace id from the payload is shown, so a screen reached this way can
     * be matched to a server trace.
     */
    private fun showPaymentStatus(payload: PaymentStatusPayload) {
        val resultState: DeeplinkResult = payload.paymentStatus.toResult()
        val errorFragmentParameters = PaymentErrorFragmentParameters(
            errorAction = ResultRoute(ResultRouteType.NONE, ErrorViewModel.ErrorButtonState.NONE),
            errorMessage = PaymentErrorState.ErrorContentState(
                messageResId = resultState.toErrorMessage(),
                traceId = payload.traceId,
                code = null
            ),
            errorReason = resultState.toErrorType()
        )

        router.showPaymentError(errorFragmentParameters)
    }
}
