/*
 * Builds CardSavingViewModel objects for dependency injection: create() or the constructor stores
 * a router provider and an analytics provider, and get() resolves both and passes them to
 * newInstance(), which calls the view model constructor.
 */
package com.obvator.paylib.paylibnative.ui.screens.cardsaving;

import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CardSavingViewModel. get() makes a new presenter each time it is called.
 */
public final class CardSavingViewModelFactory implements Factory<CardSavingViewModel> {
  /**
   * Queried once per get() call; whether the same router comes back each time depends on how the
   * binding behind this provider is scoped.
   */
  private final Provider<InternalPaylibRouter> routerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public CardSavingViewModelFactory(
      Provider<InternalPaylibRouter> routerProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CardSavingViewModel get() {
    // The router is resolved before analytics; if either provider throws, no view model is built.
    return newInstance(routerProvider.get(), analyticsProvider.get());
  }

  public static CardSavingViewModelFactory create(
      Provider<InternalPaylibRouter> routerProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new CardSavingViewModelFactory(routerProvider, analyticsProvider);
  }

  /**
   * Argument order must match the CardSavingViewModel constructor: router first, then analytics.
   */
  public static CardSavingViewModel newInstance(InternalPaylibRouter router,
      AnalyticsTracker analytics) {
    return new CardSavingViewModel(router, analytics);
  }
}
