package com.obvator.paylib.paylibdomain.api.entity

/**
 * isRequestWithLongPoolingTimedOut: the wait for the invoice to be executed ran out first.
 */
data class PaymentStatusPayload(
    val paymentStatus: PaymentStatus,
    val traceId: String?,
    val userMessage: String?,
    val cardNumber: String?,
    val isSubscription: Boolean,
    val isRequestWithLongPoolingTimedOut: Boolean
)
