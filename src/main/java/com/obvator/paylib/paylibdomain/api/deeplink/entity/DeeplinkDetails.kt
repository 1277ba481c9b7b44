package com.obvator.paylib.paylibdomain.api.deeplink.entity

/**
 * What a return deeplink carries: where the payment started and which app it went through.
 */
data class DeeplinkDetails(
    val sourceState: SourceState?,
    val paymentType: DeeplinkPaymentType
)
