/*
 * Creates an OkHttpClientWrapper from payment feature flags, the payment config, an OkHttpClient
 * and an OkHttpInterceptor. The flags, config and interceptor are resolved eagerly inside get().
 * The OkHttpClient is passed as a Lazy, so it is not built until the wrapper first calls get() on
 * it, if it ever does. Each get() builds a new wrapper with its own Lazy.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.data.okhttp;

import com.obvator.paylib.paylibpayment.api.config.PayLibPaymentFeatureFlags;
import com.obvator.paylib.paylibpayment.impl.domain.config.PaymentConfig;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientWrapperFactory implements Factory<OkHttpClientWrapper> {
  private final Provider<PayLibPaymentFeatureFlags> flagsProvider;

  private final Provider<PaymentConfig> paymentConfigProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<OkHttpInterceptor> interceptorProvider;

  public OkHttpClientWrapperFactory(Provider<PayLibPaymentFeatureFlags> flagsProvider,
      Provider<PaymentConfig> paymentConfigProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpInterceptor> interceptorProvider) {
    this.flagsProvider = flagsProvider;
    this.paymentConfigProvider = paymentConfigProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClientWrapper get() {
    // DoubleCheck.lazy memoizes: the first Lazy.get() calls okHttpClientProvider once under a
    // lock, and later calls return that same client even if the provider would build a new one
    // each time.
    return newInstance(flagsProvider.get(), paymentConfigProvider.get(), DoubleCheck.lazy(okHttpClientProvider), interceptorProvider.get());
  }

  public static OkHttpClientWrapperFactory create(Provider<PayLibPaymentFeatureFlags> flagsProvider,
      Provider<PaymentConfig> paymentConfigProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpInterceptor> interceptorProvider) {
    return new OkHttpClientWrapperFactory(flagsProvider, paymentConfigProvider, okHttpClientProvider, interceptorProvider);
  }

  public static OkHttpClientWrapper newInstance(PayLibPaymentFeatureFlags flags,
      PaymentConfig paymentConfig, Lazy<OkHttpClient> okHttpClient,
      OkHttpInterceptor interceptor) {
    return new OkHttpClientWrapper(flags, paymentConfig, okHttpClient, interceptor);
  }
}
