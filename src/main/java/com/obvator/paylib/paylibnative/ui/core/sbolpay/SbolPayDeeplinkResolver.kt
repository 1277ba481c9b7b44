package com.obvator.paylib.paylibnative.ui.core.sbolpay

import com.obvator.paylib.paylibpayment.api.domain.entity.error.PaylibException

/**
 * Prepares paying in the SberPay app: tells whether it can be done here and makes the deeplink the
 * app is to return by.
 */
internal interface SbolPayDeeplinkResolver {
    fun isSbolPayAvailable(): Boolean

    /**
     * Throws SbolPayDeeplinkError when the launch or the host gives no return deeplink.
     */
    fun createReturnDeeplink(): String

    /**
     * Opens the SberPay app by the invoice's deeplink; false when no app took it.
     */
    fun openSbolPay(deeplink: String): Boolean

    /**
     * Nested in the interface, so callers refer to it as
     * SbolPayDeeplinkResolver.SbolPayDeeplinkError. The cause is optional.
     */
    class SbolPayDeeplinkError(message: String?, cause: Throwable? = null) : PaylibException(message, null, cause)
}
