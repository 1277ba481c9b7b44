package com.obvator.paylib.paylibdomain.impl.cards

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibpayment.api.domain.entity.WayToAddCard
import com.obvator.paylib.paylibpayment.api.network.cards.CardsNetworkClient
import com.obvator.paylib.paylibpayment.api.network.response.invoice.PostInvoiceResponse

// Where the bank's page goes once the card is added or refused; neither is a web address, so the
// sheet's web page ends on both.
private const val CARD_ADDED_URL = "paylib://cards/added"
private const val CARD_FAILED_URL = "paylib://cards/failed"

internal class CardsRepository(
    private val networkClient: CardsNetworkClient,
    loggerFactory: PaylibLoggerFactory
) {
    /**
     * Adds a card on the bank's page for the invoice, the order it pays; the page comes back as a
     * web payment's does.
     */
    suspend fun addCard(invoiceId: String): PostInvoiceResponse {
        // Both return addresses are fixed, so the outcome of the addition is told by which one the
        // bank's page ends on.
        val response = networkClient.addCard(invoiceId, WayToAddCard.Web(CARD_ADDED_URL, CARD_FAILED_URL))
        // The answer is repacked as a PostInvoiceResponse with its last two fields null, so it
        // reads like a web payment's response.
        return PostInvoiceResponse(response.meta, response.error, response.formUrl, null, null)
    }
}
