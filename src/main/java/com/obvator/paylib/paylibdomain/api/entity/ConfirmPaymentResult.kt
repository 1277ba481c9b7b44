/*
 * The next payment action after confirming, with the call's trace id.
 */
package com.obvator.paylib.paylibdomain.api.entity

import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentAction

data class ConfirmPaymentResult(
    val paymentAction: PaymentAction,
    val traceId: String?
)
