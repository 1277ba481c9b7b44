/*
 * Builds PaymentErrorViewModel instances for Dagger. The component passes in five providers, once,
 * through the constructor or create(). Each get() pulls one value from every provider and forwards
 * them, in a fixed order, to the static newInstance, which calls the view model constructor.
 * newInstance can also be called directly when the five dependencies are already in hand.
 */
package com.obvator.paylib.paylibnative.ui.screens.paymenterror;

import com.obvator.paylib.paylibnative.ui.analytics.PaymentMethodProvider;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PaymentErrorViewModel; each get() yields a fresh presenter wired to five
 * dependencies.
 */
public final class PaymentErrorViewModelFactory implements Factory<PaymentErrorViewModel> {
  /**
   * Only providers are held, not their values, so nothing is resolved until get() runs, and a
   * binding that fails shows up only at that point.
   */
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<FinishCodeReceiver> finishCodeReceiverProvider;

  private final Provider<InternalPaylibRouter> routerProvider;

  private final Provider<FeatureFlags> configProvider;

  private final Provider<PaymentMethodProvider> analyticsEventsProvider;

  public PaymentErrorViewModelFactory(Provider<AnalyticsTracker> analyticsProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<InternalPaylibRouter> routerProvider, Provider<FeatureFlags> configProvider,
      Provider<PaymentMethodProvider> analyticsEventsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.finishCodeReceiverProvider = finishCodeReceiverProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
  }

  @Override
  public PaymentErrorViewModel get() {
    // Java evaluates arguments left to right, so analytics is resolved first; a provider that
    // throws stops the later ones from being called, and no view model is built.
    return newInstance(analyticsProvider.get(), finishCodeReceiverProvider.get(), routerProvider.get(), configProvider.get(), analyticsEventsProvider.get());
  }

  public static PaymentErrorViewModelFactory create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider, Provider<InternalPaylibRouter> routerProvider,
      Provider<FeatureFlags> configProvider, Provider<PaymentMethodProvider> analyticsEventsProvider) {
    return new PaymentErrorViewModelFactory(analyticsProvider, finishCodeReceiverProvider, routerProvider, configProvider, analyticsEventsProvider);
  }

  public static PaymentErrorViewModel newInstance(AnalyticsTracker analytics,
      FinishCodeReceiver finishCodeReceiver, InternalPaylibRouter router, FeatureFlags config,
      PaymentMethodProvider analyticsEvents) {
    // Arguments follow the PaymentErrorViewModel constructor's order; a change there must be
    // mirrored here and in get().
    return new PaymentErrorViewModel(analytics, finishCodeReceiver, router, config, analyticsEvents);
  }
}
