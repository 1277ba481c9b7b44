/*
 * Exposes the domain layer's tools as read-only properties: one property per interactor, per
 * holder and per deeplink helper.
 */
package com.obvator.paylib.paylibdomain.api.di

import com.obvator.paylib.paylibdomain.api.cards.CardsHolder
import com.obvator.paylib.paylibdomain.api.deeplink.PaylibDeeplinkFactory
import com.obvator.paylib.paylibdomain.api.deeplink.PaylibDeeplinkParser
import com.obvator.paylib.paylibdomain.api.deeplink.interactors.DeeplinkSupportInteractor
import com.obvator.paylib.paylibdomain.api.mobileb.interactors.MobileBPaymentsInteractor
import com.obvator.paylib.paylibdomain.api.mobileb.interactors.MoblieBOtpCodeInteractor
import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.paylibdomain.api.payment.PaymentMethodSelector
import com.obvator.paylib.paylibdomain.api.products.interactors.ProductsInteractor
import com.obvator.paylib.paylibdomain.api.purchases.interactors.PurchasesInteractor
import com.obvator.paylib.paylibdomain.api.sbol.interactors.SbolAvailabilityInteractor
import com.obvator.paylib.paylibdomain.api.sbp.interactors.BanksInteractor
import com.obvator.paylib.paylibdomain.api.tinkoff.interactors.TinkoffAvailabilityInteractor

public interface PaylibDomainTools {
    public val model: PaymentModel
    public val banksInteractor: BanksInteractor
    /**
     * The factory writes DeeplinkDetails into a return deeplink, and the parser reads them back as
     * a FinishReason once the link comes back from a bank app.
     */
    public val paylibDeeplinkFactory: PaylibDeeplinkFactory
    public val paylibDeeplinkParser: PaylibDeeplinkParser
    public val sbolAccesabilityInteractor: SbolAvailabilityInteractor
    public val deeplinkSupportInteractor: DeeplinkSupportInteractor
    /**
     * The payment method selector holds how the next confirmation pays. CardsSelector, a cards
     * holder, writes into it whenever a card is selected.
     */
    public val paymentMethodSelector: PaymentMethodSelector
    public val cardsHolder: CardsHolder
    public val moblieBPaymentsInteractor: MobileBPaymentsInteractor
    public val moblieBOtpCodeInteractor: MoblieBOtpCodeInteractor
    public val tinkoffAvailabilityInteractor: TinkoffAvailabilityInteractor
    public val productsInteractor: ProductsInteractor
    public val purchasesInteractor: PurchasesInteractor
}
