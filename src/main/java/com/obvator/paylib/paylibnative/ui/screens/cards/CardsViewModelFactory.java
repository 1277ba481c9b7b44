package com.obvator.paylib.paylibnative.ui.screens.cards;

import com.obvator.paylib.paylibdomain.api.cards.CardsHolder;
import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardRadioButtonState;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector;
import com.obvator.paylib.paylibnative.ui.widgets.sbolpay.SbolPayWidget;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CardsViewModel2 from nine providers and resolves every one of them on each get(), even
 * ones the presenter may never use.
 */
public final class CardsPresenterFactory implements Factory<CardsViewModel2> {
  private final Provider<PaymentModel> paymentModelProvider;

  private final Provider<FinishCodeReceiver> finishCodeReceiverProvider;

  private final Provider<InternalPaylibRouter> routerProvider;

  private final Provider<SbolPayWidget> sbolPayWidgetProvider;

  private final Provider<FeatureFlags> configProvider;

  /**
   * The name says view object, but this provides a CardRadioButtonState; go by the type.
   */
  private final Provider<CardRadioButtonState> cardViewObjectProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<PaymentWaySelector> paymentWaysProvider;

  private final Provider<CardsHolder> cardsHolderProvider;

  public CardsPresenterFactory(Provider<PaymentModel> paymentModelProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<SbolPayWidget> sbolPayWidgetProvider, Provider<FeatureFlags> configProvider,
      Provider<CardRadioButtonState> cardViewObjectProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<PaymentWaySelector> paymentWaysProvider,
      Provider<CardsHolder> cardsHolderProvider) {
    this.paymentModelProvider = paymentModelProvider;
    this.finishCodeReceiverProvider = finishCodeReceiverProvider;
    this.routerProvider = routerProvider;
    this.sbolPayWidgetProvider = sbolPayWidgetProvider;
    this.configProvider = configProvider;
    this.cardViewObjectProvider = cardViewObjectProvider;
    this.analyticsProvider = analyticsProvider;
    this.paymentWaysProvider = paymentWaysProvider;
    this.cardsHolderProvider = cardsHolderProvider;
  }

  @Override
  public CardsViewModel2 get() {
    // The order must match the CardsViewModel2 constructor exactly; several types differ, so a
    // mismatch fails to compile and is not silently swapped.
    return newInstance(paymentModelProvider.get(), finishCodeReceiverProvider.get(), routerProvider.get(), sbolPayWidgetProvider.get(), configProvider.get(), cardViewObjectProvider.get(), analyticsProvider.get(), paymentWaysProvider.get(), cardsHolderProvider.get());
  }

  public static CardsPresenterFactory create(Provider<PaymentModel> paymentModelProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<SbolPayWidget> sbolPayWidgetProvider, Provider<FeatureFlags> configProvider,
      Provider<CardRadioButtonState> cardViewObjectProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<PaymentWaySelector> paymentWaysProvider,
      Provider<CardsHolder> cardsHolderProvider) {
    return new CardsPresenterFactory(paymentModelProvider, finishCodeReceiverProvider, routerProvider, sbolPayWidgetProvider, configProvider, cardViewObjectProvider, analyticsProvider, paymentWaysProvider, cardsHolderProvider);
  }

  /**
   * Static entry point for building the presenter from resolved instances; the parameter order
   * mirrors the constructor.
   */
  public static CardsViewModel2 newInstance(PaymentModel paymentModel,
      FinishCodeReceiver finishCodeReceiver, InternalPaylibRouter router,
      SbolPayWidget sbolPayWidget, FeatureFlags config, CardRadioButtonState cardViewObject,
      AnalyticsTracker analytics, PaymentWaySelector paymentWays, CardsHolder cardsHolder) {
    return new CardsViewModel2(paymentModel, finishCodeReceiver, router, sbolPayWidget, config, cardViewObject, analytics, paymentWays, cardsHolder);
  }
}
