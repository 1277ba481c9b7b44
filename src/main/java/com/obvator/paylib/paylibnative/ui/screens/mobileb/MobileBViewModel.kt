/*
 * Drives a phone-number payment screen. On creation it loads a disclaimer into state, checks each
 * edit of the typed number, starts a payment for a submitted number, and routes to SMS
 * confirmation, an error screen, invoice details or completion. State changes go through
 * updateState copies of MobileBViewState, the interactor supplies the data, and the router
 * performs every screen change made here.
 */
package com.obvator.paylib.paylibnative.ui.screens.mobileb

import androidx.lifecycle.viewModelScope
import com.obvator.paylib.paylibdomain.api.mobileb.interactors.MobileBPaymentsInteractor
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker
import com.obvator.paylib.paylibnative.ui.analytics.phoneSubmitClicked
import com.obvator.paylib.paylibnative.ui.common.ErrorType
import com.obvator.paylib.paylibnative.ui.common.view.ErrorViewModel
import com.obvator.paylib.paylibnative.ui.common.viewmodel.BaseViewModel
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.routing.ResultRoute
import com.obvator.paylib.paylibnative.ui.routing.ResultRouteType
import com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.viewobjects.SmsConfirmViewObject
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragmentParameters
import com.obvator.paylib.paylibnative.ui.utils.ext.toPaymentErrorState
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure

import javax.inject.Inject

import kotlinx.coroutines.launch

internal class MobileBViewModel @Inject constructor(
    private val finishCodeReceiver: FinishCodeReceiver,
    private val mobileBPaymentsInteractor: MobileBPaymentsInteractor,
    private val router: InternalPaylibRouter,
    private val analytics: AnalyticsTracker,
) : BaseViewModel<MobileBViewState>() {

    init {
        // The disclaimer load starts once per view model. A failure sends the user to the generic
        // error screen rather than leaving the text null.
        viewModelScope.launch {
            mobileBPaymentsInteractor.getDisclaimer()
                .onSuccess { disclaimer ->
                    updateState { copy(disclaimerText = disclaimer) }
                }
                .onFailure { showError(it) }
        }
    }

    override fun createInitialState() = MobileBViewState(
        disclaimerText = null,
        errorText = null,
        isContinueAvailable = false,
        isLoading = false,
    )

    fun openInvoiceDetails() {
        router.pushInvoiceDetailsScreen()
    }

    /**
     * Notifies the finish receiver first, then closes the screen.
     */
    fun completePayment() {
        finishCodeReceiver.notifyPaymentComplete()
        router.closeScreen()
    }

    fun submitPhoneNumber(phoneNumber: String) {
        analytics.phoneSubmitClicked()
        // Analytics is recorded before this check, so clicks with an invalid number are still
        // tracked.
        if (!isValidPhoneNumber(phoneNumber)) {
            return
        }
        updateState { copy(isLoading = true) }
        viewModelScope.launch {
            mobileBPaymentsInteractor.startPayment(phoneNumber)
                .onSuccess {
                    // The confirm screen receives both the submitted number and the value returned
                    // on success.
                    router.pushMobileConfirmScreen(SmsConfirmViewObject(phoneNumber, it))
                }
                .onFailure {
                    // A phone validation failure stays on this screen: it shows the service
                    // message and disables Continue until the input changes. Any other failure
                    // opens the error screen.
                    when (it) {
                        is PayLibServiceFailure.PaymentFailure.PhoneValidationError -> updateState {
                            copy(
                                errorText = it.userMessage,
                                isContinueAvailable = false
                            )
                        }

                        else -> showError(it)
                    }
                }
            // Runs after either branch, so the loading flag clears on both success and failure.
            updateState { copy(isLoading = false)}
        }
    }

    /**
     * Any edit clears a shown error and recomputes whether Continue is enabled.
     */
    fun onPhoneInputChanged(phoneInput: String) {
        updateState {
            copy(
                errorText = null,
                isContinueAvailable = isValidPhoneNumber(phoneInput)
            )
        }
    }

    /**
     * Only input of exactly 18 characters passes. For example, a 17-character string disables
     * Continue and is ignored on submit.
     */
    private fun isValidPhoneNumber(phoneNumber: String) = phoneNumber.length == 18

    /**
     * Errors shown here offer a back button and are reported as UNHANDLED_FORM_ERROR.
     */
    private fun showError(error: Throwable) {
        router.pushPaymentErrorScreen(
            PaymentErrorFragmentParameters(
                errorMessage = error.toPaymentErrorState(),
                errorAction = ResultRoute(ResultRouteType.NONE, ErrorViewModel.ErrorButtonState.BACK),
                errorReason = ErrorType.UNHANDLED_FORM_ERROR
            )
        )
    }
}
