/*
 * Takes each emitted triple, forwards only its first element (the invoice) and discards the other
 * two components.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card

import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice

import kotlin.Triple

import kotlinx.coroutines.flow.FlowCollector

internal class InvoiceFromTripleCollector(
    private val collector: FlowCollector<Invoice>
) : FlowCollector<Triple<Invoice, *, *>> {

    override suspend fun emit(value: Triple<Invoice, *, *>) {
        collector.emit(value.first)
    }
}
