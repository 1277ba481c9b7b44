package com.obvator.paylib.paylibdomain.impl.cards

import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentMethod
import com.obvator.paylib.paylibpayment.api.network.invoice.InvoiceNetworkClient

/**
 * The invoice calls, where a web payment with a card to save goes through the card's addition.
 */
internal class CardSavingInvoiceClient(
    private val invoices: InvoiceNetworkClient,
    private val cards: CardsRepository,
) : InvoiceNetworkClient by invoices {

    /**
     * Only a web payment asking to save its card goes to addCard; every other call and method goes
     * to invoices unchanged.
     */
    override suspend fun postInvoice(invoiceId: String, paymentMethod: PaymentMethod) =
        if (paymentMethod is PaymentMethod.Web && paymentMethod.isCardShouldBeSaved) {
            // The card's addition answers in PostInvoiceResponse form, so callers see no
            // difference.
            cards.addCard(invoiceId)
        } else {
            invoices.postInvoice(invoiceId, paymentMethod)
        }
}
