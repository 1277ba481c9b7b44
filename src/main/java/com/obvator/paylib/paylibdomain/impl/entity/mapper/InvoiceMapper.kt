/*
 * Turns invoice responses into the domain Invoice and into the payment status payload. Each first
 * passes through checkError, so a response with a non-zero error code becomes a thrown
 * PaymentCheckingError instead.
 */
package com.obvator.paylib.paylibdomain.impl.entity.mapper

import com.obvator.paylib.paylibdomain.api.entity.PaymentStatus
import com.obvator.paylib.paylibdomain.api.entity.PaymentStatusPayload
import com.obvator.paylib.paylibdomain.impl.entity.InvoiceStatus
import com.obvator.paylib.paylibpayment.api.domain.entity.CardWithLoyalty
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure
import com.obvator.paylib.paylibpayment.api.network.response.invoice.InvoiceResponse

private fun InvoiceResponse.checkError() {
    // An error object with code 0 counts as no error and is ignored.
    if (error != null && error.code != 0) throw error.toPaymentException(meta)
}

/**
 * With isCheckInvoiceExecutedStatusEnabled an executed invoice is reported as already paid.
 */
internal fun InvoiceResponse.toInvoice(invoiceId: String, isCheckInvoiceExecutedStatusEnabled: Boolean): Invoice {
    checkError()
    // This runs after checkError, so a backend error wins over the already-paid check. With the
    // flag off, an executed invoice maps like any other.
    if (isCheckInvoiceExecutedStatusEnabled && invoiceStatus == InvoiceStatus.EXECUTED.value) {
        throw PayLibServiceFailure.PaymentFailure.AlreadyPayedError(meta?.traceId, userMessage, null, "Invoice $invoiceId is executed")
    }
    // Loyalty is READY_TO_LOAD when at least one card offers it, and NONE otherwise, including
    // when cards is empty.
    return Invoice(
        invoiceId = invoiceId,
        icon = icon,
        title = title.orEmpty(),
        visibleAmount = visibleAmount.orEmpty(),
        isSubscription = isSubscription,
        cards = cards,
        paymentWays = paymentWays,
        loyaltyInfoState = if (cards.any { it.loyaltyAvailability }) Invoice.LoyaltyInfoState.READY_TO_LOAD else Invoice.LoyaltyInfoState.NONE
    )
}

/**
 * Picks the card the READY_TO_LOAD check looks for: the first one with loyaltyAvailability, or
 * null when none has it.
 */
internal fun Invoice.getLoyaltyCard(): CardWithLoyalty? =
    cards.firstOrNull { it.loyaltyAvailability }

/**
 * An invoice still created after the wait is reported as TIMEOUT.
 */
internal fun InvoiceResponse.toPaymentStatusPayload(): PaymentStatusPayload {
    checkError()
    return PaymentStatusPayload(
        paymentStatus = when (invoiceStatus) {
            InvoiceStatus.EXECUTED.value -> PaymentStatus.SUCCESS
            InvoiceStatus.CANCELLED.value -> PaymentStatus.CANCELLED
            // A created invoice is still unpaid. Any status other than the three known ones
            // becomes ERROR.
            InvoiceStatus.CREATED.value -> PaymentStatus.TIMEOUT
            else -> PaymentStatus.ERROR
        },
        traceId = meta?.traceId,
        userMessage = userMessage,
        cardNumber = cardNumber,
        isSubscription = isSubscription,
        isRequestWithLongPoolingTimedOut = isLongPollingTimedOut
    )
}
