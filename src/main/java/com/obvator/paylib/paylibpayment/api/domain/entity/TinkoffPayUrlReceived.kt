/*
 * A payment action that carries the URL of a payment form.
 */
package com.obvator.paylib.paylibpayment.api.domain.entity

data class TinkoffPayUrlReceived(val formUrl: String): PaymentAction()
