/*
 * Sends each invoice it receives downstream as a pair with the card list fixed at construction,
 * and the same list instance is reused for every pair.
 */
package com.obvator.paylib.paylibnative.ui.screens.cards

import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardViewObject
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import kotlinx.coroutines.flow.FlowCollector

internal class InvoicePairCollector(
    private val collector: FlowCollector<Pair<List<CardViewObject>, Invoice>>,
    private val list: List<CardViewObject>
) : FlowCollector<Invoice> {

    override suspend fun emit(value: Invoice) {
        collector.emit(list to value)
    }
}
