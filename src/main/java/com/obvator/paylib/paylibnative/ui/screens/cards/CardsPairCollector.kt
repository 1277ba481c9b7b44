/*
 * Turns each (cards, invoice, selected card) triple into a (cards, invoice) pair and sends it
 * downstream, with the card list marked by withSelection using the selected card's id.
 */
package com.obvator.paylib.paylibnative.ui.screens.cards

import com.obvator.paylib.paylibnative.ui.screens.cards.viewobjects.withSelection
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardViewObject
import com.obvator.paylib.paylibpayment.api.domain.entity.CardWithLoyalty
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import kotlinx.coroutines.flow.FlowCollector

internal class CardsPairCollector(
    private val collector: FlowCollector<Pair<List<CardViewObject>, Invoice>>
) : FlowCollector<Triple<List<CardViewObject>, Invoice, CardWithLoyalty>> {

    override suspend fun emit(value: Triple<List<CardViewObject>, Invoice, CardWithLoyalty>) {
        // Destructuring follows Triple order: first the cards, second the invoice, third the
        // selected card.
        val (cards, invoice, selectedCard) = value
        collector.emit(
            Pair(
                cards.withSelection(selectedCard.id),
                invoice
            )
        )
    }
}
