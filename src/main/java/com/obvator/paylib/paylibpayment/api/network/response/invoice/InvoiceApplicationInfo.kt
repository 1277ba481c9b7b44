/*
 * Carries an optional code and name; either may be null.
 */
package com.obvator.paylib.paylibpayment.api.network.response.invoice

public data class InvoiceApplicationInfo(
    val code: String?,
    val name: String?,
)
