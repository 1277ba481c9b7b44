/*
 * Keeps the card list and the selected card in state flows, so a new collector gets the latest
 * value at once. Selecting a card also hands it to the payment method selector as a by-card
 * payment.
 */
package com.obvator.paylib.paylibdomain.impl.cards

import com.obvator.paylib.paylibdomain.api.cards.CardsHolder
import com.obvator.paylib.paylibdomain.api.payment.PaymentMethodSelector
import com.obvator.paylib.paylibpayment.api.domain.entity.CardWithLoyalty
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Selecting a card makes it the way the next payment pays.
 */
internal class CardsSelector(private val selector: PaymentMethodSelector) : CardsHolder {

    private val cardsFlow = MutableStateFlow<List<CardWithLoyalty>>(emptyList())
    private val selectedCardFlow = MutableStateFlow<CardWithLoyalty?>(null)

    override val cards: Flow<List<CardWithLoyalty>>
        get() = cardsFlow

    override val selectedCard: Flow<CardWithLoyalty?>
        get() = selectedCardFlow

    override fun selectCard(cardId: String) {
        // An unknown id is ignored, and both the selected card and the payment method stay as they
        // were.
        val card = cardsFlow.value.firstOrNull { it.id == cardId } ?: return
        selectedCardFlow.value = card
        selector.selectPaymentMethod(PaymentMethod.ByCard(card.id))
    }

    override fun updateCardsList(cards: List<CardWithLoyalty>) {
        cardsFlow.value = cards
        // The selected card stays selected while the new list holds it; otherwise the first card is.
        val kept = cards.firstOrNull { it.id == selectedCardFlow.value?.id }
        selectedCardFlow.value = kept
        // Example: card B is selected and the new list is [C, D]. Then kept is null and C becomes
        // selected. With an empty list the selection stays null and the payment method selector is
        // not called.
        if (kept == null) cards.firstOrNull()?.let { selectCard(it.id) }
    }
}
