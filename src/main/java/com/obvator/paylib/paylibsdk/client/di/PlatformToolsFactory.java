/*
 * Turns the module's providePlatformTools into a Factory: get() reads the platform dependencies
 * and passes them, with the module, to providePlatformTools. Platform tools are a root of the
 * graph with no tool inputs, yet the network, payment, domain and native factories all consume
 * them.
 */
package com.obvator.paylib.paylibsdk.client.di;

import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools;
import com.obvator.paylib.paylibplatform.impl.di.PaylibPlatformDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformToolsFactory implements Factory<PaylibPlatformTools> {
  private final PaylibSdkModule module;

  private final Provider<PaylibPlatformDependencies> platformDependenciesProvider;

  public PlatformToolsFactory(PaylibSdkModule module,
      Provider<PaylibPlatformDependencies> platformDependenciesProvider) {
    this.module = module;
    this.platformDependenciesProvider = platformDependenciesProvider;
  }

  @Override
  public PaylibPlatformTools get() {
    return providePlatformTools(module, platformDependenciesProvider.get());
  }

  public static PlatformToolsFactory create(PaylibSdkModule module,
      Provider<PaylibPlatformDependencies> platformDependenciesProvider) {
    return new PlatformToolsFactory(module, platformDependenciesProvider);
  }

  public static PaylibPlatformTools providePlatformTools(PaylibSdkModule instance,
      PaylibPlatformDependencies dependencies) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.providePlatformTools(dependencies));
  }
}
