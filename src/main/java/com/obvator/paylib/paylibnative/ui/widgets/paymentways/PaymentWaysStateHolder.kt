package com.obvator.paylib.paylibnative.ui.widgets.paymentways

import com.obvator.paylib.paylibnative.ui.widgets.card.CardWidgetPresenter
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayItems.PaymentWayType
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice

/**
 * The payment way widgets of the invoice screen.
 */
internal interface PaymentWaysStateHolder {
    /**
     * The ways of the invoice that can be paid with here, in the order they are shown.
     */
    suspend fun paymentWays(invoice: Invoice): List<PaymentWayType>

    /**
     * Starts paying with the way's own flow.
     */
    fun pay(paymentWay: PaymentWayType)

    /**
     * The card to pay with and its loyalty bonuses.
     */
    val cardWidget: CardWidgetPresenter
}
