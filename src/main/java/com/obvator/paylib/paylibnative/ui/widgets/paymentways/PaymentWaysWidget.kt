/*
 * Maps each payment way type to the widget that handles it, lists the types an invoice can use
 * here, and forwards pay to the matching widget. The card presenter exposed as cardWidget is the
 * same object registered under CARD.
 */
package com.obvator.paylib.paylibnative.ui.widgets.paymentways

import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.utils.ext.toPaymentWayViewType
import com.obvator.paylib.paylibnative.ui.widgets.bistro.BistroWidget
import com.obvator.paylib.paylibnative.ui.widgets.card.CardWidgetPresenter
import com.obvator.paylib.paylibnative.ui.widgets.mobile.MobileWidget
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayItems.PaymentWayType
import com.obvator.paylib.paylibnative.ui.widgets.sbolpay.SbolPayWidget
import com.obvator.paylib.paylibnative.ui.widgets.tinkoff.TinkoffWidget
import com.obvator.paylib.paylibnative.ui.widgets.webpay.WebPayWidget
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice

/**
 * The widgets of the invoice's payment ways: each tells whether its way can be used here and pays
 * that way.
 */
@Suppress("LongParameterList")
internal class PaymentWaysWidget(
    paymentModel: PaymentModel,
    analytics: AnalyticsTracker,
    router: InternalPaylibRouter,
    dispatchers: CoroutineDispatchers,
    sbolPayWidget: SbolPayWidget,
    bistroWidget: BistroWidget,
    tinkoffWidget: TinkoffWidget,
    mobileWidget: MobileWidget,
    webPayWidget: WebPayWidget,
    override val cardWidget: CardWidgetPresenter,
    paymentWaySelector: PaymentWaySelector,
) : PaymentWaysStateHolder {

    /**
     * Each of the six PaymentWayType values has an entry, so getValue below cannot miss.
     */
    private val widgets: Map<PaymentWayType, PaymentWayWidget> = mapOf(
        PaymentWayType.CARD to cardWidget,
        PaymentWayType.SBOLPAY to sbolPayWidget,
        PaymentWayType.BISTRO to bistroWidget,
        PaymentWayType.TINKOFF to tinkoffWidget,
        PaymentWayType.MOBILE to mobileWidget,
        PaymentWayType.WEBPAY to webPayWidget,
    )

    /**
     * Types that do not convert are dropped, duplicates keep their first place, then each widget
     * is asked in turn. Example: CARD, BISTRO, CARD on an invoice with no saved cards yields just
     * BISTRO when its flag is on.
     */
    override suspend fun paymentWays(invoice: Invoice): List<PaymentWayType> =
        invoice.paymentWays.mapNotNull { it.toPaymentWayViewType() }.distinct().filter { widgets.getValue(it).isAvailable(invoice) }

    /**
     * Starts that way's own flow; any selection or tracking is left to the widget.
     */
    override fun pay(paymentWay: PaymentWayType) = widgets.getValue(paymentWay).pay()
}
