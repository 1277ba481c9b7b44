package com.obvator.paylib.paylibdomain.api.mobileb

import com.obvator.paylib.paylibpayment.api.network.entity.invoice.SmsConfirmConstraints

/**
 * The SMS code was wrong; smsConfirmConstraints tell how a new one may be asked for.
 */
class SmsCodeVerificationException(
    val smsConfirmConstraints: SmsConfirmConstraints
) : Exception("SMS code is wrong")
