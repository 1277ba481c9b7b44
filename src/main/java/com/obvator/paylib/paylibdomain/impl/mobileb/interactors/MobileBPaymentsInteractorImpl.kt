/*
 * Pays an invoice by mobile phone. startPayment reads the current invoice id from the shared
 * PaymentModel, posts it with the phone number, and returns the SMS confirmation limits the
 * backend sends back. Every failure, including the backend's, reaches the caller as a failed
 * Result rather than a thrown exception.
 */
package com.obvator.paylib.paylibdomain.impl.mobileb.interactors

import android.content.Context
import com.obvator.paylib.paylibdomain.api.mobileb.interactors.MobileBPaymentsInteractor
import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.paylibdomain.impl.R
import com.obvator.paylib.paylibdomain.impl.entity.mapper.toPaymentException
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentMethod
import com.obvator.paylib.paylibpayment.api.network.entity.invoice.SmsConfirmConstraints
import com.obvator.paylib.paylibpayment.api.network.invoice.InvoiceNetworkClient
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class MobileBPaymentsInteractorImpl(
    private val context: Context,
    private val paymentModel: PaymentModel,
    private val invoiceNetworkClient: InvoiceNetworkClient,
    private val dispatchers: CoroutineDispatchers
) : MobileBPaymentsInteractor {

    override suspend fun getDisclaimer(): Result<String> = runCatching {
        context.getString(R.string.paylib_native_payment_success_disclaimer_mobile)
    }

    override suspend fun startPayment(phoneNumber: String): Result<SmsConfirmConstraints> = runCatching {
        withContext(dispatchers.io) {
            // first() suspends until invoiceDetails emits, then takes that one value.
            val invoiceId = paymentModel.invoiceDetails.first().invoiceId
            val response = invoiceNetworkClient.postInvoice(invoiceId, PaymentMethod.Mobile(phoneNumber))
            // No constraints means the payment was not started. The exception is built from the
            // response's error, whose fields may all be null.
            response.smsConfirmConstraints ?: throw response.error.toPaymentException(response.meta)
        }
    }
}
