package com.obvator.paylib.paylibnative.ui.screens.paymenterror;

import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsEventSender;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PaymentErrorViewModel2; each get() yields a fresh presenter wired to five
 * dependencies.
 */
public final class PaymentErrorPresenterFactory implements Factory<PaymentErrorViewModel2> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<FinishCodeReceiver> finishCodeReceiverProvider;

  private final Provider<InternalPaylibRouter> routerProvider;

  private final Provider<FeatureFlags> configProvider;

  private final Provider<AnalyticsEventSender> analyticsEventsProvider;

  public PaymentErrorPresenterFactory(Provider<AnalyticsTracker> analyticsProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<InternalPaylibRouter> routerProvider, Provider<FeatureFlags> configProvider,
      Provider<AnalyticsEventSender> analyticsEventsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.finishCodeReceiverProvider = finishCodeReceiverProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
  }

  @Override
  public PaymentErrorViewModel2 get() {
    // Provider order here must match the parameter order of newInstance and the presenter
    // constructor; the argument types are all distinct, so a swap fails to compile rather than
    // misrouting silently.
    return newInstance(analyticsProvider.get(), finishCodeReceiverProvider.get(), routerProvider.get(), configProvider.get(), analyticsEventsProvider.get());
  }

  /**
   * Generated components call create once per binding graph and reuse the returned factory, so
   * providers are captured here, not resolved.
   */
  public static PaymentErrorPresenterFactory create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider, Provider<InternalPaylibRouter> routerProvider,
      Provider<FeatureFlags> configProvider, Provider<AnalyticsEventSender> analyticsEventsProvider) {
    return new PaymentErrorPresenterFactory(analyticsProvider, finishCodeReceiverProvider, routerProvider, configProvider, analyticsEventsProvider);
  }

  /**
   * Analytics tracker and event sender are separate dependencies; both reach the presenter
   * unchanged.
   */
  public static PaymentErrorViewModel2 newInstance(AnalyticsTracker analytics,
      FinishCodeReceiver finishCodeReceiver, InternalPaylibRouter router, FeatureFlags config,
      AnalyticsEventSender analyticsEvents) {
    return new PaymentErrorViewModel2(analytics, finishCodeReceiver, router, config, analyticsEvents);
  }
}
