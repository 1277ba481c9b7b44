package com.obvator.paylib.paylibdomain.api.payment

import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentMethod

/**
 * Holds the way the next payment confirmation pays; null until one is selected.
 */
interface PaymentMethodSelector {

    /**
     * Selecting again replaces the previous method; CardsSelector sets it whenever a card is
     * chosen.
     */
    val paymentMethod: PaymentMethod?

    fun selectPaymentMethod(paymentMethod: PaymentMethod)
}
