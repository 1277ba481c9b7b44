/*
 * Offers paying with a new card in a web form. pay records the start event, then on the main scope
 * either pushes the save-card screen or goes straight to the web payment screen without saving the
 * card.
 */
package com.obvator.paylib.paylibnative.ui.widgets.webpay

import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsEvent
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.screens.webpayment.viewobjects.WebScreenStartParams
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayWidget
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Paying with a new card on the bank's page, after the proposal to save the card where that flow
 * is on and the invoice is no subscription.
 */
internal class WebPayWidget(
    private val paymentModel: PaymentModel,
    private val router: InternalPaylibRouter,
    private val config: FeatureFlags,
    paymentWaySelector: PaymentWaySelector,
    dispatchers: CoroutineDispatchers,
    private val analytics: AnalyticsTracker,
) : PaymentWayWidget {
    /**
     * Returns true for every invoice without reading it.
     */
    override suspend fun isAvailable(invoice: Invoice) = true

    override fun pay() {
        // Tracked before the coroutine starts, so the event is sent even if reading the invoice
        // details never completes.
        analytics.track(AnalyticsEvent.PaySheetPaymentStarted)
        MainScope().launch {
            // first() suspends until invoiceDetails emits. With the flag off, the details are
            // never read, because && stops at the flag.
            if (config.isPaylibUseSaveCardFlowEnabled() && !paymentModel.invoiceDetails.first().isSubscription) {
                router.pushSaveCardScreen()
            } else {
                router.pushWebPaymentScreen(WebScreenStartParams(isCardShouldBeSaved = false, isBackEnabled = true))
            }
        }
    }
}
