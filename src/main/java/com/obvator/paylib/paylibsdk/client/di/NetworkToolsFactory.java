/*
 * Wraps the module's provideNetworkTools in a Factory that needs logging and platform tools. get()
 * resolves both providers and passes them, with the module, to provideNetworkTools, which rejects
 * a null result. In the component, network tools are then consumed by the payment and native tools
 * factories.
 */
package com.obvator.paylib.paylibsdk.client.di;

import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools;
import com.obvator.paylib.paylibnetwork.api.di.PaylibNetworkTools;
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkToolsFactory implements Factory<PaylibNetworkTools> {
  private final PaylibSdkModule module;

  private final Provider<PaylibLoggingTools> loggingToolsProvider;

  private final Provider<PaylibPlatformTools> platformToolsProvider;

  public NetworkToolsFactory(PaylibSdkModule module,
      Provider<PaylibLoggingTools> loggingToolsProvider,
      Provider<PaylibPlatformTools> platformToolsProvider) {
    this.module = module;
    this.loggingToolsProvider = loggingToolsProvider;
    this.platformToolsProvider = platformToolsProvider;
  }

  @Override
  public PaylibNetworkTools get() {
    // Logging is resolved before platform tools; the component passes caching providers, so both
    // are shared with the other factories rather than rebuilt.
    return provideNetworkTools(module, loggingToolsProvider.get(), platformToolsProvider.get());
  }

  public static NetworkToolsFactory create(PaylibSdkModule module,
      Provider<PaylibLoggingTools> loggingToolsProvider,
      Provider<PaylibPlatformTools> platformToolsProvider) {
    return new NetworkToolsFactory(module, loggingToolsProvider, platformToolsProvider);
  }

  public static PaylibNetworkTools provideNetworkTools(PaylibSdkModule instance,
      PaylibLoggingTools loggingTools, PaylibPlatformTools platformTools) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkTools(loggingTools, platformTools));
  }
}
