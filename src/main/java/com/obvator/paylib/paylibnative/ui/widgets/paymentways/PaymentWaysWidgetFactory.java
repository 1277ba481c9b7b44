package com.obvator.paylib.paylibnative.ui.widgets.paymentways;

import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;
import com.obvator.paylib.paylibnative.ui.widgets.bistro.BistroWidget;
import com.obvator.paylib.paylibnative.ui.widgets.card.CardWidgetPresenter;
import com.obvator.paylib.paylibnative.ui.widgets.mobile.MobileWidget;
import com.obvator.paylib.paylibnative.ui.widgets.sbolpay.SbolPayWidget;
import com.obvator.paylib.paylibnative.ui.widgets.tinkoff.TinkoffWidgetHandlerImpl;
import com.obvator.paylib.paylibnative.ui.widgets.webpay.WebPayWidget;
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentWaysWidgetFactory implements Factory<PaymentWaysWidget> {
  private final Provider<PaymentModel> paymentModelProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<InternalPaylibRouter> routerProvider;
  private final Provider<CoroutineDispatchers> dispatchersProvider;
  private final Provider<SbolPayWidget> sbolPayWidgetProvider;
  private final Provider<BistroWidget> bistroWidgetProvider;
  private final Provider<TinkoffWidgetHandlerImpl> tinkoffWidgetProvider;
  private final Provider<MobileWidget> mobileWidgetProvider;
  private final Provider<WebPayWidget> webPayWidgetProvider;
  private final Provider<CardWidgetPresenter> cardWidgetProvider;
  private final Provider<PaymentWaySelector> paymentWaysProvider;

  public PaymentWaysWidgetFactory(Provider<PaymentModel> paymentModelProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<SbolPayWidget> sbolPayWidgetProvider,
      Provider<BistroWidget> bistroWidgetProvider,
      Provider<TinkoffWidgetHandlerImpl> tinkoffWidgetProvider,
      Provider<MobileWidget> mobileWidgetProvider,
      Provider<WebPayWidget> webPayWidgetProvider,
      Provider<CardWidgetPresenter> cardWidgetProvider,
      Provider<PaymentWaySelector> paymentWaysProvider) {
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
    this.paymentWaysProvider = paymentWaysProvider;
  }

  @Override
  public PaymentWaysWidget get() {
    return newInstance(paymentModelProvider.get(), analyticsProvider.get(), routerProvider.get(), dispatchersProvider.get(), sbolPayWidgetProvider.get(), bistroWidgetProvider.get(), tinkoffWidgetProvider.get(), mobileWidgetProvider.get(), webPayWidgetProvider.get(), cardWidgetProvider.get(), paymentWaysProvider.get());
  }

  public static PaymentWaysWidgetFactory create(Provider<PaymentModel> paymentModelProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<SbolPayWidget> sbolPayWidgetProvider,
      Provider<BistroWidget> bistroWidgetProvider,
      Provider<TinkoffWidgetHandlerImpl> tinkoffWidgetProvider,
      Provider<MobileWidget> mobileWidgetProvider,
      Provider<WebPayWidget> webPayWidgetProvider,
      Provider<CardWidgetPresenter> cardWidgetProvider,
      Provider<PaymentWaySelector> paymentWaysProvider) {
    return new PaymentWaysWidgetFactory(paymentModelProvider, analyticsProvider, routerProvider, dispatchersProvider, sbolPayWidgetProvider, bistroWidgetProvider, tinkoffWidgetProvider, mobileWidgetProvider, webPayWidgetProvider, cardWidgetProvider, paymentWaysProvider);
  }

  public static PaymentWaysWidget newInstance(PaymentModel paymentModel,
      AnalyticsTracker analytics,
      InternalPaylibRouter router,
      CoroutineDispatchers dispatchers,
      SbolPayWidget sbolPayWidget,
      BistroWidget bistroWidget,
      TinkoffWidgetHandlerImpl tinkoffWidget,
      MobileWidget mobileWidget,
      WebPayWidget webPayWidget,
      CardWidgetPresenter cardWidget,
      PaymentWaySelector paymentWays) {
    return new PaymentWaysWidget(paymentModel, analytics, router, dispatchers, sbolPayWidget, bistroWidget, tinkoffWidget, mobileWidget, webPayWidget, cardWidget, paymentWays);
  }
}
