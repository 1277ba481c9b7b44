package com.obvator.paylib.paylibpayment.impl.domain.config

/**
 * Timeouts of the payment calls, in seconds; a long poll waits on top of the read timeout.
 */
internal class PaymentConfig {
    /**
     * Both are fixed at 30 with no setter, so every instance has the same timeouts.
     */
    val connectTimeoutSec: Long = 30
    val readTimeoutSec: Long = 30
}
