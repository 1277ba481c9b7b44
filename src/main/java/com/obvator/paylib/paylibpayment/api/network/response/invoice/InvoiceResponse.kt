package com.obvator.paylib.paylibpayment.api.network.response.invoice

import com.obvator.paylib.paylibpayment.api.domain.entity.CardWithLoyalty
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentWay
import com.obvator.paylib.paylibpayment.api.network.entity.invoice.Quantity
import com.obvator.paylib.paylibpayment.api.network.entity.invoice.SmsConfirmConstraints
import com.obvator.paylib.paylibpayment.api.network.response.RequestMeta
import com.obvator.paylib.paylibpayment.api.network.response.ResponseError

/**
 * invoiceStatus is the backend's status text ("created", "executed", "cancelled");
 * isLongPollingTimedOut tells that a wait for a status ended before the invoice reached it.
 */
public data class InvoiceResponse(
    val meta: RequestMeta?,
    val error: ResponseError?,
    val invoiceId: String?,
    val invoiceStatus: String?,
    val title: String?,
    val icon: String?,
    val visibleAmount: String?,
    val quantity: Quantity?,
    val isSubscription: Boolean,
    val applicationInfo: InvoiceApplicationInfo?,
    val cards: List<CardWithLoyalty>,
    val paymentWays: List<PaymentWay>,
    val cardNumber: String?,
    val userMessage: String?,
    val isLongPollingTimedOut: Boolean,
)

/**
 * The answer to a payment or SMS call: a page or bank link to go on with, or the SMS constraints
 * of a mobile payment.
 */
public data class PostInvoiceResponse(
    val meta: RequestMeta?,
    val error: ResponseError?,
    val formUrl: String?,
    val sbolPayDeepLink: String?,
    val smsConfirmConstraints: SmsConfirmConstraints?,
)
