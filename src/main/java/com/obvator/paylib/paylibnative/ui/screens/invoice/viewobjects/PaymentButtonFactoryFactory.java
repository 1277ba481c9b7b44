/*
 * Supplies PaymentButtonFactory objects: the constructor or create() stores a feature-flags
 * provider and a selector provider, and get() resolves them, flags first, then passes both to
 * newInstance().
 */
package com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects;

import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This factory yields a PaymentButtonFactory, built from FeatureFlags and a
 * PaymentWaySelector.
 */
public final class PaymentButtonFactoryFactory implements Factory<PaymentButtonFactory> {
  private final Provider<FeatureFlags> configProvider;

  private final Provider<PaymentWaySelector> paymentWaySelectorProvider;

  public PaymentButtonFactoryFactory(Provider<FeatureFlags> configProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider) {
    this.configProvider = configProvider;
    this.paymentWaySelectorProvider = paymentWaySelectorProvider;
  }

  @Override
  public PaymentButtonFactory get() {
    // Each call yields a new PaymentButtonFactory. Its selector is whatever the binding returns,
    // so it matches the one InvoiceViewModelFactory passes to the view model only when that
    // binding is scoped.
    return newInstance(configProvider.get(), paymentWaySelectorProvider.get());
  }

  public static PaymentButtonFactoryFactory create(
      Provider<FeatureFlags> configProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider) {
    return new PaymentButtonFactoryFactory(configProvider, paymentWaySelectorProvider);
  }

  public static PaymentButtonFactory newInstance(FeatureFlags config,
      PaymentWaySelector paymentWaySelector) {
    return new PaymentButtonFactory(config, paymentWaySelector);
  }
}
