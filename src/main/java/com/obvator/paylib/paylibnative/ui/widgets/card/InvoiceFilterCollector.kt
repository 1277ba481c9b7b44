/*
 * Passes on only the invoices that the card widget presenter accepts and drops rejected ones
 * without error.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card

import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice

import kotlinx.coroutines.flow.FlowCollector

internal class InvoiceFilterCollector(
    private val collector: FlowCollector<Invoice>,
    private val presenter: CardWidgetPresenter
) : FlowCollector<Invoice> {

    override suspend fun emit(value: Invoice) {
        // Validity is checked again for each emitted invoice.
        if (presenter.isValidInvoice(value)) {
            collector.emit(value)
        }
    }
}
