/*
 * Contract for a payment flow: a current state snapshot, flows of the initial invoice id and
 * invoice details, and calls that return flows of async states for fetching invoices, confirming
 * payment and polling payment status.
 */
package com.obvator.paylib.paylibdomain.api.model

import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibdomain.api.entity.ConfirmPaymentResult
import com.obvator.paylib.paylibdomain.api.entity.FinalPaymentState
import com.obvator.paylib.paylibdomain.api.entity.PaymentStatusPayload
import com.obvator.paylib.paylibdomain.api.entity.ResultInfo
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentOperation
import kotlinx.coroutines.flow.Flow

interface PaymentModel {

    /**
     * May be null; otherwise pairs the invoice id with its payment state.
     */
    val currentPaymentState: FinalPaymentState?

    val initialInvoiceId: Flow<String?>

    val invoiceDetails: Flow<Invoice>

    /**
     * Here the caller must pass forced, unlike fetchAllInvoiceDetails, which defaults it to false.
     */
    fun fetchInvoiceDetails(
        forced: Boolean
    ): Flow<AsyncState<ResultInfo>>

    /**
     * Fetch info about all invoices
     */
    fun fetchAllInvoiceDetails(forced: Boolean = false): Flow<AsyncState<ResultInfo>>

    /**
     * Confirm payment
     */
    fun confirmPayment(): Flow<AsyncState<ConfirmPaymentResult>>

    /**
     * Payment status for the executed invoice
     */
    fun getPaymentStatusForExecutedInvoice(
        waitSec: Long? = null
    ): Flow<AsyncState<PaymentStatusPayload>>

    fun initializeInvoice(invoiceId: String)

    fun selectPayWithLoyalty(operations: List<PaymentOperation>)
}
