package com.obvator.paylib.paylibnative.ui.widgets.paymentways

/**
 * The kinds of payment way the sheet has a widget for.
 */
public object PaymentWayItems {
    /**
     * PaymentWaysWidget needs a widget for each of these values, so adding a value means adding
     * its widget there.
     */
    public enum class PaymentWayType {
        CARD,
        SBOLPAY,
        BISTRO,
        TINKOFF,
        MOBILE,
        WEBPAY,
    }
}
