package com.obvator.paylib.paylibnetwork.impl.domain;

import com.obvator.paylib.paylibnetwork.impl.domain.certificatepinning.CertificatePinConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the pinned HTTP client factory from a pin config and an SSL provider, both resolved on
 * each get call.
 */
public final class PinnedNetworkFactory implements Factory<PinnedHttpClientFactory> {
  private final Provider<CertificatePinConfig> certificatePinnerProvider;

  private final Provider<SslProvider> networkSettingsProvider;

  public PinnedNetworkFactory(
      Provider<CertificatePinConfig> certificatePinnerProvider,
      Provider<SslProvider> networkSettingsProvider) {
    this.certificatePinnerProvider = certificatePinnerProvider;
    this.networkSettingsProvider = networkSettingsProvider;
  }

  @Override
  public PinnedHttpClientFactory get() {
    // Both providers are resolved freshly here, so a scoped binding decides whether the pin config
    // is shared.
    return newInstance(certificatePinnerProvider.get(), networkSettingsProvider.get());
  }

  public static PinnedNetworkFactory create(Provider<CertificatePinConfig> certificatePinnerProvider,
      Provider<SslProvider> networkSettingsProvider) {
    return new PinnedNetworkFactory(certificatePinnerProvider, networkSettingsProvider);
  }

  /**
   * Argument order is pin config first, then SSL provider, matching the constructor.
   */
  public static PinnedHttpClientFactory newInstance(CertificatePinConfig certificatePinner,
      SslProvider networkSettings) {
    return new PinnedHttpClientFactory(certificatePinner, networkSettings);
  }
}
