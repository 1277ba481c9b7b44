/*
 * Maps each incoming invoice to a view object with InvoiceExt.toViewObject, passing true as its
 * second argument, and emits the result downstream.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card

import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceViewObject
import com.obvator.paylib.paylibnative.ui.utils.ext.InvoiceExt
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice

import kotlinx.coroutines.flow.FlowCollector

internal class ViewObjectMapCollector(
    private val collector: FlowCollector<InvoiceViewObject>
) : FlowCollector<Invoice> {

    override suspend fun emit(value: Invoice) {
        // Each invoice produces exactly one view object, emitted in arrival order.
        collector.emit(InvoiceExt.toViewObject(value, true))
    }
}
