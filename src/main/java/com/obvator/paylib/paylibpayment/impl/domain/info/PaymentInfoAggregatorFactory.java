/*
 * Supplies the payment info aggregate to Dagger: create captures the providers, get resolves them
 * in a fixed order, and newInstance passes the results to the aggregate constructor. The factory
 * keeps no state besides its providers and caches nothing, so each get returns a new aggregate.
 */
package com.obvator.paylib.paylibpayment.impl.domain.info;

import com.obvator.paylib.paylibpayment.api.config.PayLibPaymentFeatureFlags;
import com.obvator.paylib.paylibpayment.api.domain.PaylibClientInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the aggregate from four collaborators: the payment info source, the app info
 * provider, client info and feature flags.
 */
public final class PaymentInfoAggregatorFactory implements Factory<PaymentInfoAggregate> {
  private final Provider<PaymentInfoSource> paymentInfoSourceProvider;

  /**
   * A Provider of AppInfoProvider, so calling get() on it yields the AppInfoProvider object
   * itself, not app data.
   */
  private final Provider<AppInfoProvider> appInfoProviderProvider;

  private final Provider<PaylibClientInfoProvider> clientInfoProviderProvider;

  private final Provider<PayLibPaymentFeatureFlags> featureFlagsProvider;

  public PaymentInfoAggregatorFactory(Provider<PaymentInfoSource> paymentInfoSourceProvider,
      Provider<AppInfoProvider> appInfoProviderProvider,
      Provider<PaylibClientInfoProvider> clientInfoProviderProvider,
      Provider<PayLibPaymentFeatureFlags> featureFlagsProvider) {
    this.paymentInfoSourceProvider = paymentInfoSourceProvider;
    this.appInfoProviderProvider = appInfoProviderProvider;
    this.clientInfoProviderProvider = clientInfoProviderProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public PaymentInfoAggregate get() {
    // Providers are called in declaration order: source, app info, client info, then feature
    // flags. A throw from any of them stops construction before the aggregate exists.
    return newInstance(paymentInfoSourceProvider.get(),
                       appInfoProviderProvider.get(),
                       clientInfoProviderProvider.get(),
                       featureFlagsProvider.get());
  }

  public static PaymentInfoAggregatorFactory create(
      Provider<PaymentInfoSource> paymentInfoSourceProvider,
      Provider<AppInfoProvider> appInfoProviderProvider,
      Provider<PaylibClientInfoProvider> clientInfoProviderProvider,
      Provider<PayLibPaymentFeatureFlags> featureFlagsProvider) {
    // Each create call builds a new factory; the providers are stored unresolved until get.
    return new PaymentInfoAggregatorFactory(paymentInfoSourceProvider,
                                            appInfoProviderProvider,
                                            clientInfoProviderProvider,
                                            featureFlagsProvider);
  }

  public static PaymentInfoAggregate newInstance(PaymentInfoSource paymentInfoSource,
      AppInfoProvider appInfoProvider, PaylibClientInfoProvider clientInfoProvider,
      PayLibPaymentFeatureFlags featureFlags) {
    // The argument order here must match the aggregate constructor's parameter order; the
    // constructor and create follow the same sequence.
    return new PaymentInfoAggregate(paymentInfoSource,
                                    appInfoProvider,
                                    clientInfoProvider,
                                    featureFlags);
  }
}
