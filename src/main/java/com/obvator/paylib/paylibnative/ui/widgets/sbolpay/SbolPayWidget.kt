/*
 * Payment way widget that makes a return deeplink, selects the link payment method, runs
 * confirmPayment in its own MainScope and opens the deeplink the confirmation returns. Progress
 * goes out as SbolPayEvent values on a shared flow. init replaces the scope and release cancels
 * it, so either call drops a confirmation still running.
 */
package com.obvator.paylib.paylibnative.ui.widgets.sbolpay

import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.paylibdomain.api.payment.PaymentMethodSelector
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsEvent
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags
import com.obvator.paylib.paylibnative.ui.core.sbolpay.SbolPayDeeplinkResolver
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.routing.ResultRouteType
import com.obvator.paylib.paylibnative.ui.screens.payment.showError
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayWidget
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayItems.PaymentWayType
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentMethod
import com.obvator.paylib.paylibpayment.api.domain.entity.SbolpayDeeplinkCreated
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Paying in the SberPay app: the invoice's deeplink opens the app, which comes back by the return
 * deeplink made for the launch. The screen observing the widget is told how the start goes; with
 * none, an error goes to the error screen.
 */
@Suppress("LongParameterList")
internal class SbolPayWidget(
    private val paymentModel: PaymentModel,
    private val analytics: AnalyticsTracker,
    dispatchers: CoroutineDispatchers,
    config: FeatureFlags,
    private val paymentWaySelector: PaymentWaySelector,
    private val deeplinkResolver: SbolPayDeeplinkResolver,
    loggerFactory: PaylibLoggerFactory,
    private val router: InternalPaylibRouter,
    private val paymentMethodSelector: PaymentMethodSelector,
) : PaymentWayWidget {

    private val logger = loggerFactory.get("SbolPayWidget")

    /**
     * No replay: events sent while nobody collects are lost, and up to four wait for slow
     * collectors before emit suspends.
     */
    private val events = MutableSharedFlow<SbolPayEvent>(extraBufferCapacity = 4)

    /**
     * A var so init can swap in a fresh scope after release.
     */
    private var scope = MainScope()

    fun observeEvents(): Flow<SbolPayEvent> = events

    fun init() {
        // Cancels a confirmation still running from before.
        scope.cancel()
        scope = MainScope()
    }

    /**
     * Until init runs again, launchSbolPay still selects the way and method, but its confirmation
     * coroutine is cancelled before it starts.
     */
    fun release() = scope.cancel()

    override suspend fun isAvailable(invoice: Invoice) = deeplinkResolver.isSbolPayAvailable()

    override fun pay() = launchSbolPay()

    fun launchSbolPay() {
        // Selection and tracking come first, so they are recorded even when the return deeplink
        // fails.
        paymentWaySelector.selectPaymentWay(PaymentWayType.SBOLPAY)
        analytics.track(AnalyticsEvent.PaySheetPaymentStarted)
        val returnDeeplink = try {
            deeplinkResolver.createReturnDeeplink()
        } catch (e: SbolPayDeeplinkResolver.SbolPayDeeplinkError) {
            // A resolver failure ends the call here, before any payment method is set or coroutine
            // launched.
            return showError(AsyncState.Error<Nothing>(e))
        }
        paymentMethodSelector.selectPaymentMethod(PaymentMethod.ViaSbolPayLink(returnDeeplink))
        scope.launch {
            paymentModel.confirmPayment().collect { state ->
                when (state) {
                    // Goes through the shared flow; with a full buffer this suspends collection of
                    // confirmPayment.
                    AsyncState.Loading -> events.emit(SbolPayEvent.LoadingStarted)
                    is AsyncState.Content -> {
                        events.emit(SbolPayEvent.LoadingFinished)
                        // The cast requires a SbolpayDeeplinkCreated action; any other type throws
                        // here.
                        val deeplink = (state.content.paymentAction as SbolpayDeeplinkCreated).deeplink
                        logger.d { "open $deeplink" }
                        // A false result means the app could not be opened, reported through the
                        // same error path as a failed confirmation.
                        if (deeplinkResolver.openSbolPay(deeplink)) {
                            router.openDeeplinkResultScreen()
                        } else {
                            showError(AsyncState.Error<Nothing>(SbolPayDeeplinkResolver.SbolPayDeeplinkError("SberPay app can't be opened")))
                        }
                    }
                    is AsyncState.Error -> {
                        // Sent before the error so the observer ends its loading state first.
                        events.emit(SbolPayEvent.LoadingFinished)
                        showError(state)
                    }
                    AsyncState.None -> Unit
                }
            }
        }
    }

    private fun showError(error: AsyncState.Error<*>) {
        // Example: with no collector, subscriptionCount is 0 and the router shows the error screen
        // with ResultRouteType.NONE. tryEmit does not suspend, so it also runs from the catch
        // outside any coroutine, but the event is lost if the buffer is full.
        if (events.subscriptionCount.value > 0) {
            events.tryEmit(SbolPayEvent.Error(error))
        } else {
            router.showError(error.error, ResultRouteType.NONE)
        }
    }
}
