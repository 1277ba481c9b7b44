/*
 * Creates CardWidgetPresenter instances for Dagger. The constructor or create() stores eight
 * providers, among them the PaymentModel, a loyalty state mapper, a payment way selector, a card
 * radio button state and a cards holder. get() resolves all eight once per call and forwards them,
 * in order, to newInstance, which calls the presenter constructor. Apart from the providers
 * themselves, the factory keeps no state between calls, so each get() returns a separately built
 * presenter.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card;

import com.obvator.paylib.paylibdomain.api.cards.CardsHolder;
import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardRadioButtonState;
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.mappers.LoyaltyStateMapper;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector;
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike the view model factories beside it, this factory receives no FinishCodeReceiver and no
 * FeatureFlags.
 */
public final class CardWidgetPresenterFactory implements Factory<CardWidgetPresenter> {
  /**
   * All fields are final and set only in the constructor, so the providers a factory uses cannot
   * change after it is built.
   */
  private final Provider<PaymentModel> modelProvider;

  private final Provider<InternalPaylibRouter> routerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<LoyaltyStateMapper> loyaltyStateMapperProvider;

  private final Provider<PaymentWaySelector> paymentWaySelectorProvider;

  /**
   * Resolved anew on each get(), so the
   * presenter receives whatever instance the binding yields at that moment.
   */
  private final Provider<CardRadioButtonState> cardRadioButtonStateProvider;

  private final Provider<CardsHolder> cardsHolderProvider;

  public CardWidgetPresenterFactory(Provider<PaymentModel> modelProvider,
      Provider<InternalPaylibRouter> routerProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<LoyaltyStateMapper> loyaltyStateMapperProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider,
      Provider<CardRadioButtonState> cardRadioButtonStateProvider,
      Provider<CardsHolder> cardsHolderProvider) {
    this.modelProvider = modelProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.loyaltyStateMapperProvider = loyaltyStateMapperProvider;
    this.paymentWaySelectorProvider = paymentWaySelectorProvider;
    this.cardRadioButtonStateProvider = cardRadioButtonStateProvider;
    this.cardsHolderProvider = cardsHolderProvider;
  }

  @Override
  public CardWidgetPresenter get() {
    // Evaluation runs left to right: the model is requested first and the cards holder last. An
    // exception from one provider stops the rest from being called, and no presenter is made.
    return newInstance(modelProvider.get(), routerProvider.get(), analyticsProvider.get(), dispatchersProvider.get(), loyaltyStateMapperProvider.get(), paymentWaySelectorProvider.get(), cardRadioButtonStateProvider.get(), cardsHolderProvider.get());
  }

  public static CardWidgetPresenterFactory create(Provider<PaymentModel> modelProvider,
      Provider<InternalPaylibRouter> routerProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<LoyaltyStateMapper> loyaltyStateMapperProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider,
      Provider<CardRadioButtonState> cardRadioButtonStateProvider,
      Provider<CardsHolder> cardsHolderProvider) {
    // create() and the public constructor are interchangeable; both store the same eight providers
    // without resolving any of them.
    return new CardWidgetPresenterFactory(modelProvider, routerProvider, analyticsProvider, dispatchersProvider, loyaltyStateMapperProvider, paymentWaySelectorProvider, cardRadioButtonStateProvider, cardsHolderProvider);
  }

  /**
   * cardsHolder is passed through so the presenter reads
   * cards from the same holder the component binds.
   */
  public static CardWidgetPresenter newInstance(PaymentModel model, InternalPaylibRouter router,
      AnalyticsTracker analytics, CoroutineDispatchers dispatchers, LoyaltyStateMapper loyaltyStateMapper,
      PaymentWaySelector paymentWaySelector, CardRadioButtonState cardRadioButtonState, CardsHolder cardsHolder) {
    // The order of these eight arguments must match the CardWidgetPresenter constructor and the
    // call in get(); a change to one has to be carried to the others.
    return new CardWidgetPresenter(model, router, analytics, dispatchers, loyaltyStateMapper, paymentWaySelector, cardRadioButtonState, cardsHolder);
  }
}
