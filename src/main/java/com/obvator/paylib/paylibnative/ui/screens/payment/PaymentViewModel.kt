/*
 * pay runs in a coroutine: device authentication first, and on failure an error screen whose
 * action routes to PAYMENT. Once authentication passes, it tracks the start and collects
 * confirmPayment. Content hands over to the payment state checker, which reports status and
 * purchase failures through the router; an Error opens the error screen, and other states are
 * ignored.
 */
package com.obvator.paylib.paylibnative.ui.screens.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsEvent
import com.obvator.paylib.paylibnative.ui.analytics.PaymentMethodProvider
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker
import com.obvator.paylib.paylibnative.ui.common.ErrorType
import com.obvator.paylib.paylibnative.ui.common.PaymentStateCheckerWithRetries
import com.obvator.paylib.paylibnative.ui.common.view.ErrorViewModel
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags
import com.obvator.paylib.paylibnative.ui.deviceauth.DeviceAuthPresenter
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.routing.ResultRoute
import com.obvator.paylib.paylibnative.ui.routing.ResultRouteType
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragmentParameters
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorState
import kotlinx.coroutines.launch

/**
 * Pays with the card chosen on the sheet, after the device authentication when the host asks for
 * one, and follows the payment to its result.
 */
@Suppress("LongParameterList")
internal class PaymentViewModel(
    private val analytics: AnalyticsTracker,
    private val deviceAuth: DeviceAuthPresenter,
    private val paymentModel: PaymentModel,
    private val finishCodeReceiver: FinishCodeReceiver,
    private val router: InternalPaylibRouter,
    config: FeatureFlags,
    paymentAnalytics: PaymentMethodProvider,
    private val paymentStateChecker: PaymentStateCheckerWithRetries,
) : ViewModel() {

    /**
     * Runs each time the screen is shown, so coming back from its error screen tries again.
     */
    fun pay(promptTitle: String) {
        viewModelScope.launch {
            // A non-null result is a string resource shown as the error message.
            val authError = deviceAuth.authenticate(promptTitle)
            if (authError != null) {
                router.pushPaymentErrorScreen(
                    PaymentErrorFragmentParameters(
                        errorMessage = PaymentErrorState.ErrorContentState(traceId = null, code = null, messageResId = authError),
                        errorAction = ResultRoute(ResultRouteType.PAYMENT, ErrorViewModel.DefaultButtonState),
                        errorReason = ErrorType.UNHANDLED_FORM_ERROR,
                    )
                )
                // Ends the coroutine, so neither the analytics event nor the payment runs without
                // authentication.
                return@launch
            }
            // Tracked only once authentication has passed.
            analytics.track(AnalyticsEvent.PaySheetPaymentStarted)
            // Only Content and Error states act; any other state leaves the loading view as it is.
            paymentModel.confirmPayment().collect { state ->
                when (state) {
                    is AsyncState.Content -> paymentStateChecker.checkPaymentState(
                        showPaymentStatusError = router::showPaymentStatusError,
                        showPurchaseError = router::showPurchaseError,
                        showStateError = null,
                    )
                    is AsyncState.Error -> router.showError(state.error, ResultRouteType.PAYMENT)
                    else -> Unit
                }
            }
        }
    }

    /**
     * The finish code is reported before the router closes the flow.
     */
    fun onCloseClick() {
        finishCodeReceiver.onFinish(ErrorType.CLOSED_BY_USER)
        router.close()
    }
}
