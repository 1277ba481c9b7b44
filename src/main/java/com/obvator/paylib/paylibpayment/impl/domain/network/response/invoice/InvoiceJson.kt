/*
 * Parsed invoice answers: GetInvoiceJson for invoice reads, and PostInvoiceJson for the payment
 * and SMS steps. Each toResponse copies scalar fields across, maps nested blocks to API entities
 * and attaches the request meta. Neither class implements ApiResponseMapper, although both have
 * the same toResponse shape.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.response.invoice

import com.obvator.paylib.paylibpayment.api.network.entity.invoice.SmsConfirmConstraints
import com.obvator.paylib.paylibpayment.api.network.response.RequestMeta
import com.obvator.paylib.paylibpayment.api.network.response.invoice.InvoiceApplicationInfo
import com.obvator.paylib.paylibpayment.api.network.response.invoice.InvoiceResponse
import com.obvator.paylib.paylibpayment.api.network.response.invoice.PostInvoiceResponse
import com.obvator.paylib.paylibpayment.impl.domain.network.response.CardJson
import com.obvator.paylib.paylibpayment.impl.domain.network.response.ErrorJson
import com.obvator.paylib.paylibpayment.impl.domain.network.response.PaymentWayJson
import com.obvator.paylib.paylibpayment.impl.domain.network.response.QuantityJson
import kotlinx.serialization.Serializable

/**
 * Absent booleans read as false and absent lists as empty. So a long poll reports
 * isLongPollingTimedOut as true only when the backend sends it.
 */
@Serializable
internal data class GetInvoiceJson(
    val error: ErrorJson?,
    val invoiceId: String?,
    val invoiceStatus: String?,
    val title: String?,
    val icon: String?,
    val visibleAmount: String?,
    val quantity: QuantityJson?,
    val isSubscription: Boolean = false,
    val applicationInfo: ApplicationInfoJson?,
    val cards: List<CardJson> = emptyList(),
    val paymentWays: List<PaymentWayJson> = emptyList(),
    val cardNumber: String?,
    val userMessage: String?,
    val isLongPollingTimedOut: Boolean = false,
) {
    /**
     * Nested blocks are mapped only when present; cards and paymentWays keep their order.
     */
    fun toResponse(meta: RequestMeta) = InvoiceResponse(
        meta = meta,
        error = error?.toResponseError(),
        invoiceId = invoiceId,
        invoiceStatus = invoiceStatus,
        title = title,
        icon = icon,
        visibleAmount = visibleAmount,
        quantity = quantity?.toQuantity(),
        isSubscription = isSubscription,
        applicationInfo = applicationInfo?.let { InvoiceApplicationInfo(it.code, it.name) },
        cards = cards.map { it.toCard() },
        paymentWays = paymentWays.map { it.toPaymentWay() },
        cardNumber = cardNumber,
        userMessage = userMessage,
        isLongPollingTimedOut = isLongPollingTimedOut,
    )
}

/**
 * Both fields are copied as-is into InvoiceApplicationInfo.
 */
@Serializable
internal data class ApplicationInfoJson(val code: String?, val name: String?)

@Serializable
internal data class PostInvoiceJson(
    val error: ErrorJson?,
    val formUrl: String?,
    val sbolPayDeepLink: String?,
    val smsConfirmConstraints: SmsConfirmConstraintsJson?,
) {
    /**
     * A null constraints block stays null; a present block becomes SmsConfirmConstraints with the
     * same three numbers.
     */
    fun toResponse(meta: RequestMeta) = PostInvoiceResponse(
        meta = meta,
        error = error?.toResponseError(),
        formUrl = formUrl,
        sbolPayDeepLink = sbolPayDeepLink,
        smsConfirmConstraints = smsConfirmConstraints?.let { SmsConfirmConstraints(it.smsCodeLength, it.resendTimeoutSec, it.attemptsLeft) },
    )
}

/**
 * All three counts are required, so a constraints block that lacks one fails decoding of the whole
 * answer.
 */
@Serializable
internal data class SmsConfirmConstraintsJson(val smsCodeLength: Int, val resendTimeoutSec: Int, val attemptsLeft: Int)
