/*
 * Holds the chosen payment way as a StateFlow and records an analytics event only when a new,
 * non-null way is chosen.
 */
package com.obvator.paylib.paylibnative.ui.widgets.paymentways

import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsEvent
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayItems.PaymentWayType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The payment way chosen on the sheet, shared by every screen and widget of one launch.
 */
internal class PaymentWaySelector(private val analytics: AnalyticsTracker) {
    /**
     * Null means nothing has been chosen yet.
     */
    private val selected = MutableStateFlow<PaymentWayType?>(null)

    /**
     * Read-only view of the same flow.
     */
    fun selectedPaymentWay(): StateFlow<PaymentWayType?> = selected

    fun selectPaymentWay(paymentWay: PaymentWayType?) {
        // Example: choosing CARD twice tracks one event; clearing with null tracks none.
        if (paymentWay != null && paymentWay != selected.value) {
            analytics.track(AnalyticsEvent.PaymentWaySelected(paymentWay))
        }
        selected.value = paymentWay
    }
}
