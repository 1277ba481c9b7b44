/*
 * Dagger factory assembling PaymentWaysWidget from eleven providers: shared services plus the six
 * payment way widgets, the card presenter among them. Each get() resolves every provider once and
 * passes the results to newInstance, which calls the constructor, so each call yields a new
 * PaymentWaysWidget holding whatever widget instances the providers returned at that moment.
 * create() is a static wrapper around the constructor, and the factory stores no widget of its
 * own.
 */
package com.obvator.paylib.paylibnative.ui.widgets.paymentways;

import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;
import com.obvator.paylib.paylibnative.ui.widgets.bistro.BistroWidget;
import com.obvator.paylib.paylibnative.ui.widgets.card.CardWidgetPresenter;
import com.obvator.paylib.paylibnative.ui.widgets.mobile.MobileWidget;
import com.obvator.paylib.paylibnative.ui.widgets.sbolpay.SbolPayWidget;
import com.obvator.paylib.paylibnative.ui.widgets.tinkoff.TinkoffWidget;
import com.obvator.paylib.paylibnative.ui.widgets.webpay.WebPayWidget;
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentWaysWidgetFactory implements Factory<PaymentWaysWidget> {
  /**
   * One provider per constructor parameter, in the same order; each stays unresolved until get()
   * is called, so building the factory creates no widget.
   */
  private final Provider<PaymentModel> paymentModelProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<InternalPaylibRouter> routerProvider;
  private final Provider<CoroutineDispatchers> dispatchersProvider;
  private final Provider<SbolPayWidget> sbolPayWidgetProvider;
  private final Provider<BistroWidget> bistroWidgetProvider;
  private final Provider<TinkoffWidget> tinkoffWidgetProvider;
  private final Provider<MobileWidget> mobileWidgetProvider;
  private final Provider<WebPayWidget> webPayWidgetProvider;
  private final Provider<CardWidgetPresenter> cardWidgetProvider;
  private final Provider<PaymentWaySelector> paymentWaySelectorProvider;

  /**
   * Only assigns the eleven providers to fields.
   */
  public PaymentWaysWidgetFactory(Provider<PaymentModel> paymentModelProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<SbolPayWidget> sbolPayWidgetProvider,
      Provider<BistroWidget> bistroWidgetProvider,
      Provider<TinkoffWidget> tinkoffWidgetProvider,
      Provider<MobileWidget> mobileWidgetProvider,
      Provider<WebPayWidget> webPayWidgetProvider,
      Provider<CardWidgetPresenter> cardWidgetProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider) {
    this.paymentModelProvider = paymentModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.sbolPayWidgetProvider = sbolPayWidgetProvider;
    this.bistroWidgetProvider = bistroWidgetProvider;
    this.tinkoffWidgetProvider = tinkoffWidgetProvider;
    this.mobileWidgetProvider = mobileWidgetProvider;
    this.webPayWidgetProvider = webPayWidgetProvider;
    this.cardWidgetProvider = cardWidgetProvider;
    this.paymentWaySelectorProvider = paymentWaySelectorProvider;
  }

  @Override
  public PaymentWaysWidget get() {
    // Arguments are evaluated left to right, so the services are resolved first and the widget
    // providers after them, ending with the card presenter and the selector. Whether two calls
    // share widgets depends on what those providers return, since this factory adds no caching.
    return newInstance(paymentModelProvider.get(), analyticsProvider.get(), routerProvider.get(), dispatchersProvider.get(), sbolPayWidgetProvider.get(), bistroWidgetProvider.get(), tinkoffWidgetProvider.get(), mobileWidgetProvider.get(), webPayWidgetProvider.get(), cardWidgetProvider.get(), paymentWaySelectorProvider.get());
  }

  /**
   * Static form of the constructor with the same eleven providers in the same order.
   */
  public static PaymentWaysWidgetFactory create(Provider<PaymentModel> paymentModelProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<SbolPayWidget> sbolPayWidgetProvider,
      Provider<BistroWidget> bistroWidgetProvider,
      Provider<TinkoffWidget> tinkoffWidgetProvider,
      Provider<MobileWidget> mobileWidgetProvider,
      Provider<WebPayWidget> webPayWidgetProvider,
      Provider<CardWidgetPresenter> cardWidgetProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider) {
    return new PaymentWaysWidgetFactory(paymentModelProvider, analyticsProvider, routerProvider, dispatchersProvider, sbolPayWidgetProvider, bistroWidgetProvider, tinkoffWidgetProvider, mobileWidgetProvider, webPayWidgetProvider, cardWidgetProvider, paymentWaySelectorProvider);
  }

  /**
   * Skips providers entirely: the given widgets are wired in as they are, and cardWidget becomes
   * both the exposed card presenter and the CARD entry.
   */
  public static PaymentWaysWidget newInstance(PaymentModel paymentModel,
      AnalyticsTracker analytics,
      InternalPaylibRouter router,
      CoroutineDispatchers dispatchers,
      SbolPayWidget sbolPayWidget,
      BistroWidget bistroWidget,
      TinkoffWidget tinkoffWidget,
      MobileWidget mobileWidget,
      WebPayWidget webPayWidget,
      CardWidgetPresenter cardWidget,
      PaymentWaySelector paymentWaySelector) {
    return new PaymentWaysWidget(paymentModel, analytics, router, dispatchers, sbolPayWidget, bistroWidget, tinkoffWidget, mobileWidget, webPayWidget, cardWidget, paymentWaySelector);
  }
}
