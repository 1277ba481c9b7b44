package com.obvator.paylib.paylibdomain.api.cards

import com.obvator.paylib.paylibpayment.api.domain.entity.CardWithLoyalty
import kotlinx.coroutines.flow.Flow

/**
 * The saved cards of the current invoice and the one chosen to pay with.
 */
interface CardsHolder {

    val cards: Flow<List<CardWithLoyalty>>

    val selectedCard: Flow<CardWithLoyalty?>

    /**
     * In CardsSelector, an id missing from the current list selects nothing.
     */
    fun selectCard(cardId: String)

    fun updateCardsList(cards: List<CardWithLoyalty>)
}
