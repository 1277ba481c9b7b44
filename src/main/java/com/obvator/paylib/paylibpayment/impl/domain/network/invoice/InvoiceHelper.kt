/*
 * Builds the relative invoice paths from one encoded base, and the longer paths extend it. For
 * example, invoicePath("42", "PAID", 25) gives "smartpay/v1/invoices/42?status=PAID&waitSec=25".
 * With both optional parameters null, no "?" is added.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.invoice

import com.obvator.paylib.paylibpayment.impl.domain.network.utils.QueryParamEncoder
import com.obvator.paylib.paylibpayment.impl.domain.network.utils.UrlEncodeValue

private const val PATH_PREFIX = "smartpay/v1/invoices/"

/**
 * Paths of the invoice calls, all under "smartpay/v1/invoices/{invoiceId}".
 */
internal class InvoiceHelper {

    /**
     * The id passes through UrlEncodeValue, so a "/" inside it cannot add a path segment.
     */
    fun invoicePath(invoiceId: String) = "$PATH_PREFIX${UrlEncodeValue(invoiceId)}"

    /**
     * "?status={status}&waitSec={waitSec}" is added for the parameters given.
     */
    fun invoicePath(invoiceId: String, invoiceStatus: String?, waitSec: Long?) =
        invoicePath(invoiceId) +
            listOfNotNull(invoiceStatus?.let { "status" to it }, waitSec?.let { "waitSec" to it.toString() })
                .takeIf { it.isNotEmpty() }
                ?.joinToString("&", prefix = "?", transform = QueryParamEncoder)
                .orEmpty()

    /**
     * For example, "smartpay/v1/invoices/42/full".
     */
    fun fullInvoicePath(invoiceId: String) = "${invoicePath(invoiceId)}/full"

    fun smsPath(invoiceId: String) = "${invoicePath(invoiceId)}/sms"

    /**
     * Builds on smsPath, giving "smartpay/v1/invoices/42/sms/verify".
     */
    fun verifySmsPath(invoiceId: String) = "${smsPath(invoiceId)}/verify"
}
