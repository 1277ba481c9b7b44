package com.obvator.paylib.paylibpayment.api.network.entity.invoice

/**
 * How the SMS code of a mobile payment looks and when a new one may be asked for.
 */
public data class SmsConfirmConstraints(
    val smsCodeLength: Int,
    val resendTimeoutSec: Int,
)
