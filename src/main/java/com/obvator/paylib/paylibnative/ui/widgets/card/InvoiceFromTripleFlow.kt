/*
 * Turns a flow of triples into a flow of their invoices by wrapping each downstream collector in
 * InvoiceFromTripleCollector.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card

import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice

import kotlin.Triple

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InvoiceFromTripleFlow(
    private val flow: Flow<Triple<Invoice, *, *>>
) : Flow<Invoice> {

    override suspend fun collect(collector: FlowCollector<Invoice>) {
        flow.collect(InvoiceFromTripleCollector(collector))
    }
}
