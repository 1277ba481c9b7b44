/*
 * Turns a flow of invoices into a flow of pairs, matching each invoice with the same fixed card
 * list; collecting it collects the upstream flow through InvoicePairCollector, so nothing runs
 * until then.
 */
package com.obvator.paylib.paylibnative.ui.screens.cards

import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardViewObject
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CardsInvoiceFlow(
    private val flow: Flow<Invoice>,
    private val list: List<CardViewObject>
) : Flow<Pair<List<CardViewObject>, Invoice>> {

    override suspend fun collect(collector: FlowCollector<Pair<List<CardViewObject>, Invoice>>) =
        flow.collect(
            InvoicePairCollector(
                collector,
                list
            )
        )
}
