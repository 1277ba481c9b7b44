package com.obvator.paylib.paylibpayment.impl.domain.info;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates an AppInfoProvider from an Android Context, resolving the provider on every get call
 * with no caching.
 */
public final class AppInfoProviderFactory implements Factory<AppInfoProvider> {
  /**
   * The Provider is kept instead of a Context, so the Context is only resolved when get() runs.
   */
  private final Provider<Context> contextProvider;

  public AppInfoProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfoProvider get() {
    return newInstance(contextProvider.get());
  }

  public static AppInfoProviderFactory create(Provider<Context> contextProvider) {
    return new AppInfoProviderFactory(contextProvider);
  }

  /**
   * Each call makes a new AppInfoProvider around the given Context, with no state shared between
   * instances.
   */
  public static AppInfoProvider newInstance(Context context) {
    return new AppInfoProvider(context);
  }
}
