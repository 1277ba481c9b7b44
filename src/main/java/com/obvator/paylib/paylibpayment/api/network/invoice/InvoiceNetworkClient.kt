package com.obvator.paylib.paylibpayment.api.network.invoice

import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentMethod
import com.obvator.paylib.paylibpayment.api.network.response.invoice.InvoiceResponse
import com.obvator.paylib.paylibpayment.api.network.response.invoice.PostInvoiceResponse

/**
 * waitSec is a Long here but an Int in getPurchaseInfo.
 */
public interface InvoiceNetworkClient {
    /**
     * With invoiceStatus and waitSec the backend holds the answer up to waitSec seconds until the
     * invoice reaches that status.
     */
    public suspend fun getInvoice(
        invoiceId: String,
        invoiceStatus: String? = null,
        waitSec: Long? = null,
    ): InvoiceResponse

    /**
     * The invoice together with the loyalty offers of its cards.
     */
    public suspend fun getFullInvoice(invoiceId: String): InvoiceResponse

    /**
     * Continue with whichever of formUrl, sbolPayDeepLink or smsConfirmConstraints the answer
     * sets.
     */
    public suspend fun postInvoice(invoiceId: String, paymentMethod: PaymentMethod): PostInvoiceResponse

    public suspend fun requestSmsWithVerifyCode(invoiceId: String): PostInvoiceResponse

    /**
     * Confirms the phone number of a mobile payment with the code sent to it by SMS.
     */
    public suspend fun verifyPhoneNumber(invoiceId: String, code: String): PostInvoiceResponse
}
