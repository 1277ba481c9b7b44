/*
 * Implements the card operations of CardsNetworkClient on top of ApiNetworkClient: listing saved
 * cards, adding a card for an order and deleting a card by id. Each call takes its URL path from
 * CardsUrlPathProvider and passes the result of cardsPaylibContext(). It then hands the returned
 * NetworkResponse to a private parser, which decodes the JSON body with the injected format and
 * converts it to the public response type. The parser attaches the response's network id as
 * RequestMeta. Only addCard sends a body, built with headers gathered at call time.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.cards

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibpayment.api.domain.entity.WayToAddCard
import com.obvator.paylib.paylibpayment.api.network.cards.CardsNetworkClient
import com.obvator.paylib.paylibpayment.api.network.response.RequestMeta
import com.obvator.paylib.paylibpayment.api.network.response.cards.AddCardResponse
import com.obvator.paylib.paylibpayment.api.network.response.cards.CardsResponse
import com.obvator.paylib.paylibpayment.api.network.response.cards.DeleteCardResponse
import com.obvator.paylib.paylibpayment.impl.domain.InfoMapper
import com.obvator.paylib.paylibpayment.impl.domain.info.PaymentInfoProvider
import com.obvator.paylib.paylibpayment.impl.domain.network.data.ApiNetworkClient
import com.obvator.paylib.paylibpayment.impl.domain.network.data.NetworkResponse
import com.obvator.paylib.paylibpayment.impl.domain.network.json.JsonFormatProvider
import com.obvator.paylib.paylibpayment.impl.domain.network.model.HeadersFactory
import com.obvator.paylib.paylibpayment.impl.domain.network.request.cards.AddCardBySbolpayRequestJson
import com.obvator.paylib.paylibpayment.impl.domain.network.request.cards.AddCardByWebRequestJson
import com.obvator.paylib.paylibpayment.impl.domain.network.response.cards.AddCardJson
import com.obvator.paylib.paylibpayment.impl.domain.network.response.cards.DeleteCardJson
import com.obvator.paylib.paylibpayment.impl.domain.network.response.cards.GetCardsJson

import javax.inject.Inject

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class CardsNetworkClientImpl @Inject constructor(
    private val cardsUrlPathProvider: CardsUrlPathProvider,
    private val networkClient: ApiNetworkClient,
    private val infoProvider: PaymentInfoProvider,
    private val json: JsonFormatProvider,
    loggerFactory: PaylibLoggerFactory,
) : CardsNetworkClient {

    /**
     * Tag used for all debug log lines from these card calls.
     */
    private val logger = loggerFactory.get("CardsNetworkClientImpl")

    override suspend fun getCards(): CardsResponse {
        logger.d { "getCards" }
        // Listing and adding share the same collection path, so the HTTP method alone tells the
        // two operations apart.
        return networkClient.get(
            path = cardsUrlPathProvider.buildCardsPath(),
            context = cardsPaylibContext(),
            responseHandler = { it.parseGetCardsResponse() }
        )
    }

    override suspend fun addCard(
        orderId: String,
        wayToAddCard: WayToAddCard
    ): AddCardResponse {
        logger.d { "addCard" }
        // The request body type follows the WayToAddCard subtype. Sbolpay sends a return deeplink,
        // while Web sends both return and fail URLs. Both bodies carry the same headers and
        // orderId.
        return networkClient.post(
            path = cardsUrlPathProvider.buildCardsPath(),
            context = cardsPaylibContext(),
            jsonBody = when (wayToAddCard) {
                is WayToAddCard.Sbolpay -> json.encodeToString(
                    AddCardBySbolpayRequestJson(
                        headers = buildHeaders(),
                        orderId = orderId,
                        returnDeeplink = wayToAddCard.returnDeeplink,
                    )
                )

                is WayToAddCard.Web -> json.encodeToString(
                    AddCardByWebRequestJson(
                        headers = buildHeaders(),
                        orderId = orderId,
                        returnUrl = wayToAddCard.returnUrl,
                        failUrl = wayToAddCard.failUrl,
                    )
                )
            },
            responseHandler = { it.parseAddCardResponse() }
        )
    }

    override suspend fun deleteCard(cardId: String): DeleteCardResponse {
        logger.d { "deleteCard($cardId)" }
        // The card id travels only in the URL path, and no extra body params are sent.
        return networkClient.delete(
            path = cardsUrlPathProvider.buildCardPath(cardId),
            context = cardsPaylibContext(),
            requestAdditionalBodyJsonParams = null,
            responseHandler = { it.parseDeleteCardResponse() }
        )
    }

    /**
     * Headers are rebuilt on each addCard call from the current PaymentInfoProvider data, so they
     * reflect the state at request time.
     */
    private fun buildHeaders(): Map<String, String> =
        HeadersFactory.createHeaders(InfoMapper.collectInfo(infoProvider))

    /**
     * Any exception thrown by decodeFromString escapes through the responseHandler. The network id
     * comes from the response info, not from the decoded body.
     */
    private fun NetworkResponse.parseDeleteCardResponse(): DeleteCardResponse =
        json.decodeFromString<DeleteCardJson>(body)
            .toResponse(RequestMeta(info.networkInfo.networkId))

    private fun NetworkResponse.parseGetCardsResponse(): CardsResponse =
        json.decodeFromString<GetCardsJson>(body)
            .toResponse(RequestMeta(info.networkInfo.networkId))


    private fun NetworkResponse.parseAddCardResponse(): AddCardResponse =
        json.decodeFromString<AddCardJson>(body)
            .toResponse(RequestMeta(info.networkInfo.networkId))

}
