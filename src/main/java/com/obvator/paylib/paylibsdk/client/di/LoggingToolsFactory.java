/*
 * Turns the module's provideLoggingTools into a Factory: get() reads the logging dependencies from
 * its provider and passes them, with the module, to provideLoggingTools. Logging tools sit at the
 * root of the component's graph and feed the network, payment, domain and native factories.
 */
package com.obvator.paylib.paylibsdk.client.di;

import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools;
import com.obvator.paylib.payliblogging.impl.di.PaylibLoggingDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggingToolsFactory implements Factory<PaylibLoggingTools> {
  private final PaylibSdkModule module;

  private final Provider<PaylibLoggingDependencies> loggingDependenciesProvider;

  public LoggingToolsFactory(PaylibSdkModule module,
      Provider<PaylibLoggingDependencies> loggingDependenciesProvider) {
    this.module = module;
    this.loggingDependenciesProvider = loggingDependenciesProvider;
  }

  @Override
  public PaylibLoggingTools get() {
    return provideLoggingTools(module, loggingDependenciesProvider.get());
  }

  public static LoggingToolsFactory create(PaylibSdkModule module,
      Provider<PaylibLoggingDependencies> loggingDependenciesProvider) {
    return new LoggingToolsFactory(module, loggingDependenciesProvider);
  }

  public static PaylibLoggingTools provideLoggingTools(PaylibSdkModule instance,
      PaylibLoggingDependencies dependencies) {
    // A null from the module raises a NullPointerException here, so no null reaches those
    // dependent factories.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingTools(dependencies));
  }
}
