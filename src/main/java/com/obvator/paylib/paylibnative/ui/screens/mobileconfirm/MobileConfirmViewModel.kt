/*
 * The fragment calls start with the number and constraints, then feeds every code edit to
 * onCodeChanged. A code of the required length is verified in a coroutine; success opens the
 * success screen, a wrong code shows the attempts left and applies the returned constraints, and
 * any other failure opens the error screen. The countdown job is shared by start, a wrong code and
 * a resend, and is cancelled once the code is accepted.
 */
package com.obvator.paylib.paylibnative.ui.screens.mobileconfirm

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.obvator.paylib.paylibdomain.api.mobileb.SmsCodeVerificationException
import com.obvator.paylib.paylibdomain.api.mobileb.interactors.MoblieBOtpCodeInteractor
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsEvent
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker
import com.obvator.paylib.paylibnative.ui.common.ErrorType
import com.obvator.paylib.paylibnative.ui.common.viewmodel.BaseViewModel
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.routing.ResultRouteType
import com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.viewobjects.SmsConfirmViewObject
import com.obvator.paylib.paylibnative.ui.screens.payment.showError
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessFragmentParameters
import com.obvator.paylib.paylibpayment.api.network.entity.invoice.SmsConfirmConstraints
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Confirms a payment from the phone's balance with the code sent by SMS; a new code may be asked
 * for once the timer has run out.
 */
internal class MobileConfirmViewModel(
    private val context: Context,
    private val interactor: MoblieBOtpCodeInteractor,
    private val finishCodeReceiver: FinishCodeReceiver,
    private val router: InternalPaylibRouter,
    viewState: MobileConfirmViewState,
    private val analytics: AnalyticsTracker,
) : BaseViewModel<MobileConfirmViewState>() {

    /**
     * The running countdown; null until the first applyConstraints.
     */
    private var timer: Job? = null

    init {
        // Replaces the default from createInitialState with the injected state.
        updateState { viewState }
    }

    override fun createInitialState() = MobileConfirmViewState()

    fun start(confirm: SmsConfirmViewObject) {
        updateState { copy(phoneNumber = confirm.phoneNumber) }
        applyConstraints(confirm.constraints)
    }

    fun onCodeChanged(code: String) {
        updateState { copy(errorText = null) }
        // The error disappears as soon as the code is edited; verification starts only when the
        // length equals the codeLength set by applyConstraints.
        if (code.length == mutableState.value.codeLength) verify(code)
    }

    private fun verify(code: String) {
        analytics.track(AnalyticsEvent.PaySheetPayClicked)
        updateState { copy(isLoading = true) }
        viewModelScope.launch {
            interactor.verifyPhoneNumber(code)
                .onSuccess {
                    // Stops the countdown, so secondsToResend keeps its last value.
                    timer?.cancel()
                    router.openPaymentSuccessScreen(
                        PaymentSuccessFragmentParameters(
                            isInvoiceDetailsShouldBeShown = true,
                            paymentReturnCode = ErrorType.SUCCESSFUL_PAYMENT,
                            isSubscription = false,
                        )
                    )
                }
                .onFailure { error ->
                    if (error is SmsCodeVerificationException) {
                        val attemptsLeft = error.smsConfirmConstraints.attemptsLeft
                        updateState {
                            // The count both picks the plural form and is put into the text.
                            copy(errorText = context.resources.getQuantityString(R.plurals.paylib_native_error_sms_code, attemptsLeft, attemptsLeft))
                        }
                        // Updates the code length; a countdown that is still running is kept
                        // rather than restarted.
                        applyConstraints(error.smsConfirmConstraints)
                    } else {
                        router.showError(error, ResultRouteType.NONE)
                    }
                }
            // Runs after either outcome, so the overlay is cleared on success and on failure
            // alike.
            updateState { copy(isLoading = false) }
        }
    }

    fun onResendClick() {
        // A resend is ignored until the countdown reaches zero.
        if (mutableState.value.secondsToResend > 0) return
        viewModelScope.launch {
            // On success, the returned constraints start a new countdown, because the previous one
            // has ended.
            interactor.requestSmsWithVerifyCode()
                .onSuccess(::applyConstraints)
                .onFailure { router.showError(it, ResultRouteType.NONE) }
        }
    }

    private fun applyConstraints(constraints: SmsConfirmConstraints) {
        updateState { copy(codeLength = constraints.smsCodeLength) }
        // An active countdown is left alone, so repeated calls do not stack timers.
        if (timer?.isActive == true) return
        timer = viewModelScope.launch {
            // Example: a timeout of 3 shows 3, 2 and 1 for one second each, then 0; a timeout of 0
            // or less goes straight to 0.
            for (seconds in constraints.resendTimeoutSec downTo 1) {
                updateState { copy(secondsToResend = seconds) }
                delay(1000)
            }
            updateState { copy(secondsToResend = 0) }
        }
    }

    fun onCloseClick() {
        // The finish code is reported before the router closes the flow.
        finishCodeReceiver.onFinish(ErrorType.CLOSED_BY_USER)
        router.close()
    }
}
