/*
 * Parsed answers of the card calls. Each is an ApiResponseMapper that pairs the request meta with
 * an optional mapped error and its payload.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.response.cards

import com.obvator.paylib.paylibpayment.api.network.response.RequestMeta
import com.obvator.paylib.paylibpayment.api.network.response.cards.AddCardResponse
import com.obvator.paylib.paylibpayment.api.network.response.cards.CardsResponse
import com.obvator.paylib.paylibpayment.api.network.response.cards.DeleteCardResponse
import com.obvator.paylib.paylibpayment.impl.domain.network.response.ApiResponseMapper
import com.obvator.paylib.paylibpayment.impl.domain.network.response.CardJson
import com.obvator.paylib.paylibpayment.impl.domain.network.response.ErrorJson
import kotlinx.serialization.Serializable

/**
 * A missing "cards" key gives an empty list, not a failure.
 */
@Serializable
internal data class GetCardsJson(
    val error: ErrorJson?,
    val cards: List<CardJson> = emptyList(),
) : ApiResponseMapper<CardsResponse> {
    override fun toResponse(meta: RequestMeta) =
        CardsResponse(meta, error?.toResponseError(), cards.map { it.toCard() })
}

/**
 * formUrl and sbolPayDeepLink are passed through unchanged; either may be null.
 */
@Serializable
internal data class AddCardJson(
    val error: ErrorJson?,
    val formUrl: String?,
    val sbolPayDeepLink: String?,
) : ApiResponseMapper<AddCardResponse> {
    override fun toResponse(meta: RequestMeta) =
        AddCardResponse(meta, error?.toResponseError(), formUrl, sbolPayDeepLink)
}

@Serializable
internal data class DeleteCardJson(val error: ErrorJson?) : ApiResponseMapper<DeleteCardResponse> {
    /**
     * Carries only the meta and any error; a null error means the answer had no error block.
     */
    override fun toResponse(meta: RequestMeta) = DeleteCardResponse(meta, error?.toResponseError())
}
