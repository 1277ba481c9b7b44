/*
 * Dagger factory for CardsViewModel, wiring in the payment model, finish-code receiver, internal
 * router, an SbolPayWidget, feature flags, card radio-button state, analytics, a payment-way
 * selector and a cards holder. create wraps the providers, get resolves them all and hands them to
 * newInstance, and newInstance calls the constructor. No state is kept besides the providers
 * themselves.
 */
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
 * Builds a CardsViewModel from nine providers and resolves every one of them on each get(), even
 * ones the presenter may never use.
 */
public final class CardsViewModelFactory implements Factory<CardsViewModel> {
  /**
   * PaymentModel is resolved anew on each get(), so a view model sees whatever model the provider
   * returns at its creation time.
   */
  private final Provider<PaymentModel> paymentModelProvider;

  private final Provider<FinishCodeReceiver> finishCodeReceiverProvider;

  private final Provider<InternalPaylibRouter> routerProvider;

  private final Provider<SbolPayWidget> sbolPayWidgetProvider;

  private final Provider<FeatureFlags> configProvider;

  /**
   * Whether two view models see the same CardRadioButtonState depends on how its provider is
   * bound, not on this class.
   */
  private final Provider<CardRadioButtonState> cardRadioButtonStateProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<PaymentWaySelector> paymentWaySelectorProvider;

  private final Provider<CardsHolder> cardsHolderProvider;

  /**
   * Stores providers only; nothing is read from them here.
   */
  public CardsViewModelFactory(Provider<PaymentModel> paymentModelProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<SbolPayWidget> sbolPayWidgetProvider, Provider<FeatureFlags> configProvider,
      Provider<CardRadioButtonState> cardRadioButtonStateProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider,
      Provider<CardsHolder> cardsHolderProvider) {
    this.paymentModelProvider = paymentModelProvider;
    this.finishCodeReceiverProvider = finishCodeReceiverProvider;
    this.routerProvider = routerProvider;
    this.sbolPayWidgetProvider = sbolPayWidgetProvider;
    this.configProvider = configProvider;
    this.cardRadioButtonStateProvider = cardRadioButtonStateProvider;
    this.analyticsProvider = analyticsProvider;
    this.paymentWaySelectorProvider = paymentWaySelectorProvider;
    this.cardsHolderProvider = cardsHolderProvider;
  }

  /**
   * If any provider throws, the ones after it in the argument list are not read and no
   * CardsViewModel is created.
   */
  @Override
  public CardsViewModel get() {
    // The order must match the CardsViewModel constructor exactly; several types differ, so a
    // mismatch fails to compile and is not silently swapped.
    return newInstance(paymentModelProvider.get(), finishCodeReceiverProvider.get(), routerProvider.get(), sbolPayWidgetProvider.get(), configProvider.get(), cardRadioButtonStateProvider.get(), analyticsProvider.get(), paymentWaySelectorProvider.get(), cardsHolderProvider.get());
  }

  /**
   * Same effect as calling the constructor; the providers stay unread until get().
   */
  public static CardsViewModelFactory create(Provider<PaymentModel> paymentModelProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<SbolPayWidget> sbolPayWidgetProvider, Provider<FeatureFlags> configProvider,
      Provider<CardRadioButtonState> cardRadioButtonStateProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider,
      Provider<CardsHolder> cardsHolderProvider) {
    return new CardsViewModelFactory(paymentModelProvider, finishCodeReceiverProvider, routerProvider, sbolPayWidgetProvider, configProvider, cardRadioButtonStateProvider, analyticsProvider, paymentWaySelectorProvider, cardsHolderProvider);
  }

  /**
   * Takes already-resolved dependencies and passes them to the CardsViewModel constructor in
   * unchanged order, so direct callers skip the providers entirely.
   */
  public static CardsViewModel newInstance(PaymentModel paymentModel,
      FinishCodeReceiver finishCodeReceiver, InternalPaylibRouter router,
      SbolPayWidget sbolPayWidget, FeatureFlags config, CardRadioButtonState cardRadioButtonState,
      AnalyticsTracker analytics, PaymentWaySelector paymentWaySelector, CardsHolder cardsHolder) {
    return new CardsViewModel(paymentModel, finishCodeReceiver, router, sbolPayWidget, config, cardRadioButtonState, analytics, paymentWaySelector, cardsHolder);
  }
}
