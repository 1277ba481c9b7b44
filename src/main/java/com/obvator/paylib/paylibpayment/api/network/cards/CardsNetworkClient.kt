/*
 * Suspending calls for saved cards. They list the cards, add one for an order by either
 * WayToAddCard route, and delete one by its id, each returning its own response object.
 */
package com.obvator.paylib.paylibpayment.api.network.cards

import com.obvator.paylib.paylibpayment.api.domain.entity.WayToAddCard
import com.obvator.paylib.paylibpayment.api.network.response.cards.AddCardResponse
import com.obvator.paylib.paylibpayment.api.network.response.cards.CardsResponse
import com.obvator.paylib.paylibpayment.api.network.response.cards.DeleteCardResponse

public interface CardsNetworkClient {
    public suspend fun getCards(): CardsResponse

    public suspend fun addCard(orderId: String, wayToAddCard: WayToAddCard): AddCardResponse

    public suspend fun deleteCard(cardId: String): DeleteCardResponse
}
