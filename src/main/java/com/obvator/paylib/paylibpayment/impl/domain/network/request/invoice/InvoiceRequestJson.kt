package com.obvator.paylib.paylibpayment.impl.domain.network.request.invoice

import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentWay
import kotlinx.serialization.Serializable

/**
 * The way to pay and what that way needs; the others are left out.
 */
@Serializable
internal data class PayInvoiceRequestJson(
    val headers: Map<String, String>,
    val paymentWay: PaymentWay.Type,
    val cardId: String? = null,
    val operations: List<PaymentOperationJson>? = null,
    val returnDeeplink: String? = null,
    val phoneNumber: String? = null,
)

/**
 * amount may be null. Encoded with paymentJson, where explicitNulls is off, a null amount is left
 * out of the body instead of being sent as null.
 */
@Serializable
internal data class PaymentOperationJson(val cardId: String, val amount: Int?)

@Serializable
internal data class VerifyCodeRequestJson(val code: String)
