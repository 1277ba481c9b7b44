/*
 * Decides which payment method analytics should report. It is recomputed on every read from the
 * sheet's current payment way selection, or from the launcher's state when nothing is selected.
 */
package com.obvator.paylib.paylibnative.ui.analytics

import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayItems.PaymentWayType
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector

/**
 * The payment method is the payment way selected on the sheet, or, when the launch came back from
 * a payment app, that app's.
 */
internal class AnalyticsPresenter(
    private val launcherDomain: LaunchRequestHandler,
    private val paymentWaySelector: PaymentWaySelector,
) : PaymentMethodProvider {

    override val paymentMethod: PaymentMethod?
        get() = when (paymentWaySelector.selectedPaymentWay().value) {
            PaymentWayType.CARD -> PaymentMethod.CARD
            PaymentWayType.MOBILE -> PaymentMethod.MOBILE
            PaymentWayType.WEBPAY -> PaymentMethod.NEW
            PaymentWayType.SBOLPAY -> PaymentMethod.SBOLPAY
            // The BISTRO way is reported as SBP, and WEBPAY as NEW.
            PaymentWayType.BISTRO -> PaymentMethod.SBP
            PaymentWayType.TINKOFF -> PaymentMethod.TINKOFF
            // With no way selected, the launch's payment system decides. For example, BISTRO gives
            // SBP, which the tracker maps back to BISTRO, and no system gives null.
            null -> when (launcherDomain.currentState().toPaymentSystem()) {
                PaymentSystem.BISTRO -> PaymentMethod.SBP
                PaymentSystem.SBOLPAY -> PaymentMethod.SBOLPAY
                PaymentSystem.TINKOFF -> PaymentMethod.TINKOFF
                null -> null
            }
        }
}
