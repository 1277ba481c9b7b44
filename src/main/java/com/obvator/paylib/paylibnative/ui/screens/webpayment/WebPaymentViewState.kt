/*
 * Pairs the current web payment state with an optional action link.
 */
package com.obvator.paylib.paylibnative.ui.screens.webpayment

internal data class WebPaymentViewState(
    val webPaymentState: WebPaymentState,
    val actionLink: String?
)
