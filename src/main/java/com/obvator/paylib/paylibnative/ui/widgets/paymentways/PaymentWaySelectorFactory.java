/*
 * Dagger factory for PaymentWaySelector; each get() builds a new selector from the analytics
 * provider and caches none.
 */
package com.obvator.paylib.paylibnative.ui.widgets.paymentways;

import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentWaySelectorFactory implements Factory<PaymentWaySelector> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public PaymentWaySelectorFactory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PaymentWaySelector get() {
    // The tracker is resolved on each call, once for every new selector.
    return newInstance(analyticsProvider.get());
  }

  public static PaymentWaySelectorFactory create(Provider<AnalyticsTracker> analyticsProvider) {
    return new PaymentWaySelectorFactory(analyticsProvider);
  }

  /**
   * Direct construction for callers that already hold a tracker.
   */
  public static PaymentWaySelector newInstance(AnalyticsTracker analytics) {
    return new PaymentWaySelector(analytics);
  }
}
