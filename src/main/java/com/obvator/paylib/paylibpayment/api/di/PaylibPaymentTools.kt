/*
 * Exposes the payment module's five network clients, one for each backend area, as read-only
 * properties for other modules. Implementations decide whether a property returns the same client
 * each time.
 */
package com.obvator.paylib.paylibpayment.api.di

import com.obvator.paylib.paylibpayment.api.network.applications.ApplicationsNetworkClient
import com.obvator.paylib.paylibpayment.api.network.cards.CardsNetworkClient
import com.obvator.paylib.paylibpayment.api.network.invoice.InvoiceNetworkClient
import com.obvator.paylib.paylibpayment.api.network.products.ProductsNetworkClient
import com.obvator.paylib.paylibpayment.api.network.purchases.PurchasesNetworkClient

public interface PaylibPaymentTools {
    public val purchasesNetworkClient: PurchasesNetworkClient
    public val productsNetworkClient: ProductsNetworkClient
    public val cardsNetworkClient: CardsNetworkClient
    public val invoiceNetworkClient: InvoiceNetworkClient
    public val applicationNetworkClient: ApplicationsNetworkClient
}
