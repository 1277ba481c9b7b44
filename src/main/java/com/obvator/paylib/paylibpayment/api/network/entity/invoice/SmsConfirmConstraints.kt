package com.obvator.paylib.paylibpayment.api.network.entity.invoice

/**
 * How the SMS code of a mobile payment looks, when a new one may be asked for and how many wrong
 * codes may still be tried.
 */
public data class SmsConfirmConstraints(
    val smsCodeLength: Int,
    val resendTimeoutSec: Int,
    val attemptsLeft: Int,
)
