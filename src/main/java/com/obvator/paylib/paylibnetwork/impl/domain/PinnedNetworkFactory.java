/*
 * Dagger factory whose product is a pinned HTTP client factory, assembled from a certificate pin
 * configuration and an SSL provider. Each get resolves both providers and passes them to
 * newInstance, so every call yields a new client factory; only the bindings behind the providers
 * decide whether the inputs are shared.
 */
package com.obvator.paylib.paylibnetwork.impl.domain;

import com.obvator.paylib.paylibnetwork.impl.domain.certificatepinning.CertificatePinConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinnedNetworkFactory implements Factory<PinnedHttpClientFactory> {
  private final Provider<CertificatePinConfig> certificatePinConfigProvider;

  /**
   * This field is a Provider of SslProvider, so sslProvider.get() returns the SslProvider object
   * that the client factory receives.
   */
  private final Provider<SslProvider> sslProvider;

  public PinnedNetworkFactory(
      Provider<CertificatePinConfig> certificatePinConfigProvider,
      Provider<SslProvider> sslProvider) {
    this.certificatePinConfigProvider = certificatePinConfigProvider;
    this.sslProvider = sslProvider;
  }

  @Override
  public PinnedHttpClientFactory get() {
    return newInstance(certificatePinConfigProvider.get(), sslProvider.get());
  }

  public static PinnedNetworkFactory create(Provider<CertificatePinConfig> certificatePinConfigProvider,
      Provider<SslProvider> sslProvider) {
    return new PinnedNetworkFactory(certificatePinConfigProvider, sslProvider);
  }

  public static PinnedHttpClientFactory newInstance(CertificatePinConfig certificatePinConfig,
      SslProvider sslProvider) {
    return new PinnedHttpClientFactory(certificatePinConfig, sslProvider);
  }
}
