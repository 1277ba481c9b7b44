/*
 * Exposes the invoice-to-view-object extension as a plain call, passing the loyalty flag through
 * unchanged.
 */
package com.obvator.paylib.paylibnative.ui.utils.ext

import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice

internal object InvoiceExt {
    fun toViewObject(invoice: Invoice, loyaltyInfoEnabled: Boolean) = invoice.toInvoiceViewObject(loyaltyInfoEnabled)
}
