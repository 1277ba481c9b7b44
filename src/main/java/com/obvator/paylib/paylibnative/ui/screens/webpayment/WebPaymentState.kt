/*
 * Closed set of web payment screen states; only Loading carries data, an optional message.
 */
package com.obvator.paylib.paylibnative.ui.screens.webpayment

internal sealed class WebPaymentState {
    data class Loading(val userMessage: String? = null) : WebPaymentState()
    object Finished : WebPaymentState()
    object Error : WebPaymentState()
    object Closed : WebPaymentState()
}
