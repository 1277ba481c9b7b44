/*
 * Holds the payment method chosen last. It is null until the first selectPaymentMethod call, and
 * each later call replaces it.
 */
package com.obvator.paylib.paylibdomain.impl.payment

import com.obvator.paylib.paylibdomain.api.payment.PaymentMethodSelector
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentMethod

internal class PaymentProcessor : PaymentMethodSelector {

    /**
     * Volatile makes a selection made on one thread visible to reads on other threads.
     */
    @Volatile
    override var paymentMethod: PaymentMethod? = null
        private set

    override fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        this.paymentMethod = paymentMethod
    }
}
