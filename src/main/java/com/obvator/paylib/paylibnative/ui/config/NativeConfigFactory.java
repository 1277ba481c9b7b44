/*
 * Supplies NativeConfig objects for injection. get() pulls the feature flags and the internal
 * config provider from their Providers and passes both to newInstance, which calls the
 * NativeConfig constructor.
 */
package com.obvator.paylib.paylibnative.ui.config;

import com.obvator.paylib.paylibnative.api.config.PaylibNativeFeatureFlags;
import com.obvator.paylib.paylibpayment.api.config.InternalConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NativeConfigFactory implements Factory<NativeConfig> {
  private final Provider<PaylibNativeFeatureFlags> flagsProvider;

  private final Provider<InternalConfigProvider> configProvider;

  public NativeConfigFactory(
      Provider<PaylibNativeFeatureFlags> flagsProvider,
      Provider<InternalConfigProvider> configProvider) {
    this.flagsProvider = flagsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NativeConfig get() {
    return newInstance(flagsProvider.get(), configProvider.get());
  }

  public static NativeConfigFactory create(
      Provider<PaylibNativeFeatureFlags> flagsProvider,
      Provider<InternalConfigProvider> configProvider) {
    return new NativeConfigFactory(flagsProvider, configProvider);
  }

  /**
   * Static path used by get() and by any caller that already holds both dependencies; the argument
   * order matches the NativeConfig constructor, flags first.
   */
  public static NativeConfig newInstance(PaylibNativeFeatureFlags flags,
      InternalConfigProvider configProvider) {
    return new NativeConfig(flags, configProvider);
  }
}
