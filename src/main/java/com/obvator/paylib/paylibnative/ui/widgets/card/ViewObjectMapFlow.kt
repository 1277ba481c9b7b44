/*
 * Exposes an invoice flow as a flow of view objects by wrapping the downstream collector in
 * ViewObjectMapCollector on each collect call.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card

import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceViewObject
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ViewObjectMapFlow(
    private val flow: Flow<Invoice>
) : Flow<InvoiceViewObject> {

    override suspend fun collect(collector: FlowCollector<InvoiceViewObject>) {
        flow.collect(ViewObjectMapCollector(collector))
    }
}
