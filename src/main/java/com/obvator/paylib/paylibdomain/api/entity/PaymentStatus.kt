package com.obvator.paylib.paylibdomain.api.entity

/**
 * TIMEOUT: the invoice was not paid within the wait.
 */
enum class PaymentStatus {
    /**
     * The final outcome of a payment, carried in PaymentStatusPayload.
     */
    SUCCESS,
    CANCELLED,
    ERROR,
    TIMEOUT
}
