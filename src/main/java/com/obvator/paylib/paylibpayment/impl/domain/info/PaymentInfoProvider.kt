package com.obvator.paylib.paylibpayment.impl.domain.info

/**
 * What the payment calls know of the host and the device.
 */
internal interface PaymentInfoProvider {
    /**
     * Gives the package name alone, without building the whole details map.
     */
    fun getPackageName(): String

    fun get(): Map<String, String>
}
