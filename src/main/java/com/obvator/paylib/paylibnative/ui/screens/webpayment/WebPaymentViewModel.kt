/*
 * start selects the web payment method and collects confirmPayment. The resulting form URL moves
 * the state to Finished, and the fragment loads that URL. When the fragment reports the page's
 * end, onPageEnded switches to Closed and runs the payment state checker; each retry shows Loading
 * with the payload's message, and failures go to the router. Web payment states run Loading,
 * Finished, Closed, or Error.
 */
package com.obvator.paylib.paylibnative.ui.screens.webpayment

import androidx.lifecycle.viewModelScope
import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.paylibdomain.api.payment.PaymentMethodSelector
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsEvent
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker
import com.obvator.paylib.paylibnative.ui.common.ErrorType
import com.obvator.paylib.paylibnative.ui.common.PaymentStateCheckerWithRetries
import com.obvator.paylib.paylibnative.ui.common.viewmodel.BaseViewModel
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.routing.ResultRouteType
import com.obvator.paylib.paylibnative.ui.screens.payment.showError
import com.obvator.paylib.paylibnative.ui.screens.payment.showPaymentStatusError
import com.obvator.paylib.paylibnative.ui.screens.payment.showPurchaseError
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentMethod
import com.obvator.paylib.paylibpayment.api.domain.entity.WebPaymentLinkCreated
import kotlinx.coroutines.launch

/**
 * Pays on the bank's page: gets the page's link for the invoice, and once the page ends checks
 * how the payment went.
 */
@Suppress("LongParameterList")
internal class WebPaymentViewModel(
    private val model: PaymentModel,
    private val finishCodeReceiver: FinishCodeReceiver,
    private val analytics: AnalyticsTracker,
    private val router: InternalPaylibRouter,
    private val paymentStateChecker: PaymentStateCheckerWithRetries,
    loggerFactory: PaylibLoggerFactory,
    dispatchers: CoroutineDispatchers,
    private val paymentMethodSelector: PaymentMethodSelector,
) : BaseViewModel<WebPaymentViewState>() {

    /**
     * Logs the URL each time the page ends.
     */
    private val logger = loggerFactory.get("WebPaymentViewModel")

    /**
     * Starts loading with no user message and no link.
     */
    override fun createInitialState() = WebPaymentViewState(WebPaymentState.Loading(), null)

    fun start(isCardShouldBeSaved: Boolean) {
        // Selected before confirmPayment is collected, as the card-saving choice belongs to the
        // chosen method.
        paymentMethodSelector.selectPaymentMethod(PaymentMethod.Web(isCardShouldBeSaved))
        launchCollect(model.confirmPayment()) { state ->
            when (state) {
                is AsyncState.Content -> {
                    // The cast throws ClassCastException if the content holds another kind of
                    // payment action.
                    val formUrl = (state.content.paymentAction as WebPaymentLinkCreated).formUrl
                    // The link in the state is what the fragment loads.
                    reduceState { copy(webPaymentState = WebPaymentState.Finished, actionLink = formUrl) }
                }
                is AsyncState.Error -> {
                    reduceState { copy(webPaymentState = WebPaymentState.Error) }
                    // The state is set to Error before the error screen is shown.
                    router.showError(state.error, ResultRouteType.NONE)
                }
                else -> Unit
            }
        }
    }

    /**
     * The page left the web (a return address of an app) or was closed by its exit button: the
     * payment's status tells how it ended.
     */
    fun onPageEnded(url: String?) {
        // Only a Finished page can end, once: the switch to Closed below makes a second call, such
        // as the exit button after a redirect, return here.
        if (mutableState.value.webPaymentState != WebPaymentState.Finished) return
        logger.d { "onPageEnded($url)" }
        analytics.track(AnalyticsEvent.PaySheetPaymentFinished)
        // Closed brings back the loading overlay while the status is checked.
        reduceState { copy(webPaymentState = WebPaymentState.Closed) }
        viewModelScope.launch {
            // No handler is given for a state error.
            paymentStateChecker.checkPaymentState(
                onRetry = { payload -> reduceState { copy(webPaymentState = WebPaymentState.Loading(payload.userMessage)) } },
                showPaymentStatusError = router::showPaymentStatusError,
                showPurchaseError = router::showPurchaseError,
                showStateError = null,
            )
        }
    }

    /**
     * Used for system back when the start params enable it.
     */
    fun onBackClick() = router.back()

    fun onCloseClick() {
        // The finish code is reported before the router closes the flow.
        finishCodeReceiver.onFinish(ErrorType.CLOSED_BY_USER)
        router.close()
    }
}
