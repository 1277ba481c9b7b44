/*
 * Carries invoice data already shaped for display, such as the amount as a string, plus the
 * payment ways and loyalty state that the invoice screen reads.
 */
package com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects

import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentWay

data class InvoiceVO(
    val invoiceId: String,
    val icon: String?,
    val title: String,
    val visibleAmount: String,
    val hasValidCards: Boolean,
    val paymentWays: List<PaymentWay>,
    val paymentActionByCard: String,
    val loyaltyInfoState: Invoice.LoyaltyInfoState
)
