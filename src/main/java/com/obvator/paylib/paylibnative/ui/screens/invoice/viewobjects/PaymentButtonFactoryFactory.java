package com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects;

import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Despite its name, this factory yields a PaymentButtonFactory, built from FeatureFlags and a
 * PaymentWaySelector.
 */
public final class InvoicePaymentWaysViewObjectFactory implements Factory<PaymentButtonFactory> {
  private final Provider<FeatureFlags> configProvider;

  private final Provider<PaymentWaySelector> paymentWaysViewModelProvider;

  public InvoicePaymentWaysViewObjectFactory(Provider<FeatureFlags> configProvider,
      Provider<PaymentWaySelector> paymentWaysViewModelProvider) {
    this.configProvider = configProvider;
    this.paymentWaysViewModelProvider = paymentWaysViewModelProvider;
  }

  @Override
  public PaymentButtonFactory get() {
    // Both dependencies are resolved again on every get(). Each PaymentButtonFactory gets
    // whichever selector the binding hands out, which may or may not be the one the presenter
    // holds.
    return newInstance(configProvider.get(), paymentWaysViewModelProvider.get());
  }

  public static InvoicePaymentWaysViewObjectFactory create(
      Provider<FeatureFlags> configProvider,
      Provider<PaymentWaySelector> paymentWaysViewModelProvider) {
    return new InvoicePaymentWaysViewObjectFactory(configProvider, paymentWaysViewModelProvider);
  }

  /**
   * Manual construction path. The flags come first and the selector second, matching the
   * PaymentButtonFactory constructor.
   */
  public static PaymentButtonFactory newInstance(FeatureFlags config,
      PaymentWaySelector paymentWaysViewModel) {
    return new PaymentButtonFactory(config, paymentWaysViewModel);
  }
}
