/*
 * Wraps each CardWithLoyalty it receives into a triple with the card list and invoice fixed at
 * construction and sends it to the downstream collector, one triple per upstream value.
 */
package com.obvator.paylib.paylibnative.ui.screens.cards

import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardViewObject
import com.obvator.paylib.paylibpayment.api.domain.entity.CardWithLoyalty
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import kotlinx.coroutines.flow.FlowCollector

internal class TripleWithLoyaltyCollector(
    private val collector: FlowCollector<Triple<List<CardViewObject>, Invoice, CardWithLoyalty>>,
    private val list: List<CardViewObject>,
    private val invoice: Invoice
) : FlowCollector<CardWithLoyalty> {

    override suspend fun emit(value: CardWithLoyalty) {
        collector.emit(Triple(list, invoice, value))
    }
}
