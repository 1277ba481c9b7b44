package com.obvator.paylib.paylibpayment.impl.domain.info

/**
 * Details of the device, sent with the calls that start a payment.
 */
internal interface PaymentInfoSource {
    /**
     * PaymentInfo rebuilds its map on every call, so a changed locale shows up on the next call.
     */
    fun get(): Map<String, String>
}
