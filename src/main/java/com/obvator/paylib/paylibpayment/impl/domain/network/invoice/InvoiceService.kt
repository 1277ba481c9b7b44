/*
 * Implements InvoiceNetworkClient over ApiNetworkClient. Each method logs, takes its path from
 * InvoiceHelper, sends the request under PaylibContext.INVOICE and turns the JSON answer into an
 * API response with one of two parsers. Payment requests also carry app and device details as
 * headers, which are collected when the body is built. Status codes other than 200, 400 and 404
 * never reach the parsers, because ApiNetworkClient throws for them.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.invoice

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibpayment.api.domain.entity.PaylibContext
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentMethod
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentWay
import com.obvator.paylib.paylibpayment.api.network.invoice.InvoiceNetworkClient
import com.obvator.paylib.paylibpayment.api.network.response.RequestMeta
import com.obvator.paylib.paylibpayment.api.network.response.invoice.InvoiceResponse
import com.obvator.paylib.paylibpayment.api.network.response.invoice.PostInvoiceResponse
import com.obvator.paylib.paylibpayment.impl.domain.InfoMapper
import com.obvator.paylib.paylibpayment.impl.domain.info.PaymentInfoProvider
import com.obvator.paylib.paylibpayment.impl.domain.network.data.ApiNetworkClient
import com.obvator.paylib.paylibpayment.impl.domain.network.data.NetworkResponse
import com.obvator.paylib.paylibpayment.impl.domain.network.json.JsonFormatProvider
import com.obvator.paylib.paylibpayment.impl.domain.network.model.HeadersFactory
import com.obvator.paylib.paylibpayment.impl.domain.network.request.invoice.PayInvoiceRequestJson
import com.obvator.paylib.paylibpayment.impl.domain.network.request.invoice.PaymentOperationJson
import com.obvator.paylib.paylibpayment.impl.domain.network.request.invoice.VerifyCodeRequestJson
import com.obvator.paylib.paylibpayment.impl.domain.network.response.invoice.GetInvoiceJson
import com.obvator.paylib.paylibpayment.impl.domain.network.response.invoice.PostInvoiceJson
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class InvoiceService(
    private val helper: InvoiceHelper,
    private val networkClient: ApiNetworkClient,
    private val infoProvider: PaymentInfoProvider,
    config: InvoiceConfig,
    private val json: JsonFormatProvider,
    loggerFactory: PaylibLoggerFactory,
) : InvoiceNetworkClient {

    /**
     * Every log line of this class uses the tag "InvoiceService".
     */
    private val logger = loggerFactory.get("InvoiceService")

    /**
     * waitSec is used twice: in the query, so the backend holds the answer, and as the timeout
     * extension. For example, 25 gives "?waitSec=25" and a 55 s read timeout.
     */
    override suspend fun getInvoice(invoiceId: String, invoiceStatus: String?, waitSec: Long?): InvoiceResponse {
        logger.d { "getInvoice($invoiceId, $invoiceStatus, $waitSec)" }
        return networkClient.get(
            helper.invoicePath(invoiceId, invoiceStatus, waitSec),
            PaylibContext.INVOICE,
            ::parseInvoiceResponse,
            waitSec,
        )
    }

    /**
     * Has no wait, so the default read timeout applies.
     */
    override suspend fun getFullInvoice(invoiceId: String): InvoiceResponse {
        logger.d { "getFullInvoice($invoiceId)" }
        return networkClient.get(helper.fullInvoicePath(invoiceId), PaylibContext.INVOICE, ::parseInvoiceResponse)
    }

    override suspend fun postInvoice(invoiceId: String, paymentMethod: PaymentMethod): PostInvoiceResponse {
        // Only the method's class name is logged; card ids and phone numbers stay out of the log.
        logger.d { "postInvoice($invoiceId, ${paymentMethod::class.simpleName})" }
        return networkClient.post(
            helper.invoicePath(invoiceId),
            PaylibContext.INVOICE,
            json.encodeToString(paymentMethod.toRequestJson()),
            ::parsePostInvoiceResponse,
        )
    }

    override suspend fun requestSmsWithVerifyCode(invoiceId: String): PostInvoiceResponse {
        logger.d { "requestSmsWithVerifyCode($invoiceId)" }
        // The body is an empty JSON object, so this request carries no device headers.
        return networkClient.post(helper.smsPath(invoiceId), PaylibContext.INVOICE, "{}", ::parsePostInvoiceResponse)
    }

    override suspend fun verifyPhoneNumber(invoiceId: String, code: String): PostInvoiceResponse {
        // The SMS code is left out of the log line.
        logger.d { "verifyPhoneNumber($invoiceId)" }
        return networkClient.post(
            helper.verifySmsPath(invoiceId),
            PaylibContext.INVOICE,
            json.encodeToString(VerifyCodeRequestJson(code)),
            ::parsePostInvoiceResponse,
        )
    }

    /**
     * Headers are collected afresh on each call, with empty details dropped and "X-Paylib-"
     * prefixed to the keys. Each branch sets only the field its way needs. The rest stay null, and
     * JsonFormatProvider leaves them out of the JSON.
     */
    private fun PaymentMethod.toRequestJson(): PayInvoiceRequestJson {
        val headers = HeadersFactory.createHeaders(InfoMapper.collectInfo(infoProvider))
        // WithLoyalty is sent as a CARD payment that lists per-card operations instead of one
        // cardId. Web sends no extra field.
        return when (this) {
            is PaymentMethod.ByCard -> PayInvoiceRequestJson(headers, PaymentWay.Type.CARD, cardId = cardId)
            is PaymentMethod.WithLoyalty -> PayInvoiceRequestJson(
                headers,
                PaymentWay.Type.CARD,
                operations = operations.map { PaymentOperationJson(it.cardId, it.amount) },
            )
            is PaymentMethod.ViaSbolPayLink -> PayInvoiceRequestJson(headers, PaymentWay.Type.SBOLPAY, returnDeeplink = returnDeeplink)
            is PaymentMethod.Web -> PayInvoiceRequestJson(headers, PaymentWay.Type.NEW)
            is PaymentMethod.Sbp -> PayInvoiceRequestJson(headers, PaymentWay.Type.SBP, returnDeeplink = returnDeeplink)
            is PaymentMethod.Mobile -> PayInvoiceRequestJson(headers, PaymentWay.Type.MOBILE, phoneNumber = phoneNumber)
            is PaymentMethod.TinkoffPay -> PayInvoiceRequestJson(headers, PaymentWay.Type.TINKOFFPAY, returnDeeplink = returnDeeplink)
        }
    }

    /**
     * A SerializationException from a malformed body propagates out of the get call. The meta
     * carries the X-Request-Id value, or null.
     */
    private fun parseInvoiceResponse(response: NetworkResponse): InvoiceResponse =
        json.decodeFromString<GetInvoiceJson>(response.body).toResponse(RequestMeta(response.info.networkInfo.networkId))

    /**
     * Decodes the answers of the payment and SMS steps in the same way as parseInvoiceResponse,
     * including 400 and 404 bodies.
     */
    private fun parsePostInvoiceResponse(response: NetworkResponse): PostInvoiceResponse =
        json.decodeFromString<PostInvoiceJson>(response.body).toResponse(RequestMeta(response.info.networkInfo.networkId))
}
