package com.obvator.paylib.paylibpayment.api.network.response.cards

import com.obvator.paylib.paylibpayment.api.domain.entity.CardWithLoyalty
import com.obvator.paylib.paylibpayment.api.network.response.RequestMeta
import com.obvator.paylib.paylibpayment.api.network.response.ResponseError

/**
 * Card answers use the ResponseError block, not ResponseWithCode. Check error before reading
 * cards.
 */
public data class CardsResponse(
    val meta: RequestMeta?,
    val error: ResponseError?,
    val cards: List<CardWithLoyalty>,
)

/**
 * formUrl is the page to enter the card on, sbolPayDeepLink the link into the bank app.
 */
public data class AddCardResponse(
    val meta: RequestMeta?,
    val error: ResponseError?,
    val formUrl: String?,
    val sbolPayDeepLink: String?,
)

/**
 * Holds only meta and error, so success is read from error alone.
 */
public data class DeleteCardResponse(
    val meta: RequestMeta?,
    val error: ResponseError?,
)
