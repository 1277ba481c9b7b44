package com.obvator.paylib.paylibpayment.impl.domain.info;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a PaymentInfoProvider from an Android Context, resolving the provider on every get call
 * with no caching.
 */
public final class PaymentInfoProviderFactory implements Factory<PaymentInfoProvider> {
  private final Provider<Context> contextProvider;

  public PaymentInfoProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentInfoProvider get() {
    return newInstance(contextProvider.get());
  }

  public static PaymentInfoProviderFactory create(Provider<Context> contextProvider) {
    return new PaymentInfoProviderFactory(contextProvider);
  }

  public static PaymentInfoProvider newInstance(Context context) {
    return new PaymentInfoProvider(context);
  }
}
