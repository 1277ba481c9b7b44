/*
 * Adapts the module's provideDomainTools method into a Factory for the SDK component. It holds the
 * module plus providers of domain dependencies and of logging, payment and platform tools. get()
 * resolves all four and passes them to provideDomainTools, which calls the module and rejects a
 * null result. In PaylibSdkDi the payment tools provider is itself built from network, logging and
 * platform tools, so one get() here can set off that whole chain.
 */
package com.obvator.paylib.paylibsdk.client.di;

import com.obvator.paylib.paylibdomain.api.di.PaylibDomainTools;
import com.obvator.paylib.paylibdomain.impl.di.PaylibDomainDependencies;
import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools;
import com.obvator.paylib.paylibpayment.api.di.PaylibPaymentTools;
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainToolsFactory implements Factory<PaylibDomainTools> {
  /**
   * The module's provideDomainTools does the actual construction; this class only gathers its
   * inputs.
   */
  private final PaylibSdkModule module;

  private final Provider<PaylibDomainDependencies> domainDependenciesProvider;

  private final Provider<PaylibLoggingTools> loggingToolsProvider;

  private final Provider<PaylibPaymentTools> paymentToolsProvider;

  private final Provider<PaylibPlatformTools> platformToolsProvider;

  public DomainToolsFactory(PaylibSdkModule module,
      Provider<PaylibDomainDependencies> domainDependenciesProvider,
      Provider<PaylibLoggingTools> loggingToolsProvider,
      Provider<PaylibPaymentTools> paymentToolsProvider,
      Provider<PaylibPlatformTools> platformToolsProvider) {
    this.module = module;
    this.domainDependenciesProvider = domainDependenciesProvider;
    this.loggingToolsProvider = loggingToolsProvider;
    this.paymentToolsProvider = paymentToolsProvider;
    this.platformToolsProvider = platformToolsProvider;
  }

  @Override
  public PaylibDomainTools get() {
    // All four providers are resolved, in this order, before the module runs, so a failure in any
    // of them stops the build first.
    return provideDomainTools(module, domainDependenciesProvider.get(), loggingToolsProvider.get(), paymentToolsProvider.get(), platformToolsProvider.get());
  }

  public static DomainToolsFactory create(PaylibSdkModule module,
      Provider<PaylibDomainDependencies> domainDependenciesProvider,
      Provider<PaylibLoggingTools> loggingToolsProvider,
      Provider<PaylibPaymentTools> paymentToolsProvider,
      Provider<PaylibPlatformTools> platformToolsProvider) {
    return new DomainToolsFactory(module, domainDependenciesProvider, loggingToolsProvider, paymentToolsProvider, platformToolsProvider);
  }

  public static PaylibDomainTools provideDomainTools(PaylibSdkModule instance,
      PaylibDomainDependencies dependencies, PaylibLoggingTools loggingTools,
      PaylibPaymentTools paymentTools, PaylibPlatformTools platformTools) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers get non-null tools or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideDomainTools(dependencies, loggingTools, paymentTools, platformTools));
  }
}
