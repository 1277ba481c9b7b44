/*
 * Runs the two SMS one-time-code steps for an invoice: requesting a code and checking a code the
 * user entered. Both methods take the invoice id from the first value of the payment model's
 * invoice details flow. They call the invoice network client on the IO dispatcher and turn the
 * response's error code into a value or an exception. runCatching wraps each call, so every throw
 * reaches the caller as a failed Result.
 */
package com.obvator.paylib.paylibdomain.impl.mobileb.interactors

import com.obvator.paylib.paylibdomain.api.mobileb.SmsCodeVerificationException
import com.obvator.paylib.paylibdomain.api.mobileb.interactors.MoblieBOtpCodeInteractor
import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.paylibpayment.api.network.invoice.InvoiceNetworkClient
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class OtpCodeInteractorImpl @Inject constructor(
    private val paymentModel: PaymentModel,
    private val invoiceNetworkClient: InvoiceNetworkClient,
    private val dispatchers: CoroutineDispatchers
) : MoblieBOtpCodeInteractor {
    override suspend fun requestSmsWithVerifyCode() = runCatching {
        withContext(dispatchers.io) {
            val invoiceId = paymentModel.invoiceDetails.first().invoiceId
            val response = invoiceNetworkClient.requestSmsWithVerifyCode(invoiceId)
            val constraints = response.smsConfirmConstraints
            // The result is the constraints only when the error object is present, its code is 0
            // and constraints are present. A missing error object also fails.
            response.error?.let { error ->
                when (error.code) {
                    0 -> {
                        if (constraints != null) constraints else throw IllegalStateException()
                    }
                    else -> throw IllegalStateException()
                }
            } ?: throw IllegalStateException()
        }
    }

    override suspend fun verifyPhoneNumber(smsCode: String) = runCatching {
        withContext(dispatchers.io) {
            val invoiceId = paymentModel.invoiceDetails.first().invoiceId
            val response = invoiceNetworkClient.verifyPhoneNumber(invoiceId, smsCode)
            // A missing error object gives a null code, which goes to the else branch and fails.
            val code = response.error?.code
            when (code) {
                0 -> Unit
                // Verification failed: report it together with the current SMS constraints
                5402 -> {
                    val smsConfirmConstraints = response.smsConfirmConstraints
                    if (smsConfirmConstraints != null) {
                        throw SmsCodeVerificationException(smsConfirmConstraints)
                    } else {
                        throw IllegalStateException()
                    }
                }
                else -> throw IllegalStateException()
            }
        }
    }
}
