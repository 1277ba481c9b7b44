/*
 * Turns a flow of CardWithLoyalty into a flow of (cards, invoice, card) triples, with the list and
 * invoice fixed at construction. Collecting it collects the upstream flow through
 * TripleWithLoyaltyCollector, and its output type matches what CardsPairCollector takes in.
 */
package com.obvator.paylib.paylibnative.ui.screens.cards

import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardViewObject
import com.obvator.paylib.paylibpayment.api.domain.entity.CardWithLoyalty
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TripleWithLoyaltyFlow(
    private val flow: Flow<CardWithLoyalty>,
    private val list: List<CardViewObject>,
    private val invoice: Invoice
) : Flow<Triple<List<CardViewObject>, Invoice, CardWithLoyalty>> {

    override suspend fun collect(collector: FlowCollector<Triple<List<CardViewObject>, Invoice, CardWithLoyalty>>) =
        flow.collect(
            TripleWithLoyaltyCollector(
                collector,
                list,
                invoice
            )
        )
}
