/*
 * Pairs an invoice id with its payment's async state; either may be null.
 */
package com.obvator.paylib.paylibdomain.api.entity

import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentAction

data class FinalPaymentState(
    val invoiceId: String?,
    val paymentState: AsyncState<out PaymentAction>?
)
