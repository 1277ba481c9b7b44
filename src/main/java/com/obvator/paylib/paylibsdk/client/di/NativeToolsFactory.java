/*
 * Adapts the module's provideNativeTools into a Factory with six inputs: native pay-methods
 * dependencies and the domain, logging, network, payment and platform tools. get() resolves each
 * provider in field order and passes the results to provideNativeTools, which calls the module and
 * refuses a null result. The domain and payment tools providers depend in turn on network, logging
 * and platform tools, so the first get() can build most of the graph.
 */
package com.obvator.paylib.paylibsdk.client.di;

import com.obvator.paylib.paylibdomain.api.di.PaylibDomainTools;
import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools;
import com.obvator.paylib.paylibnative.api.di.PaylibNativeTools;
import com.obvator.paylib.paylibnative.ui.di.PaylibNativePayMethodsDependencies;
import com.obvator.paylib.paylibnetwork.api.di.PaylibNetworkTools;
import com.obvator.paylib.paylibpayment.api.di.PaylibPaymentTools;
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeToolsFactory implements Factory<PaylibNativeTools> {
  /**
   * In PaylibSdkDi every tool factory receives the same module instance; the construction logic
   * lives in its provideNativeTools.
   */
  private final PaylibSdkModule module;

  /**
   * The only input not produced by another tools factory; in the component it wraps the instance
   * given to the builder.
   */
  private final Provider<PaylibNativePayMethodsDependencies> nativePayMethodsDependenciesProvider;

  private final Provider<PaylibDomainTools> domainToolsProvider;

  private final Provider<PaylibLoggingTools> loggingToolsProvider;

  private final Provider<PaylibNetworkTools> networkToolsProvider;

  private final Provider<PaylibPaymentTools> paymentToolsProvider;

  private final Provider<PaylibPlatformTools> platformToolsProvider;

  public NativeToolsFactory(PaylibSdkModule module,
      Provider<PaylibNativePayMethodsDependencies> nativePayMethodsDependenciesProvider,
      Provider<PaylibDomainTools> domainToolsProvider,
      Provider<PaylibLoggingTools> loggingToolsProvider,
      Provider<PaylibNetworkTools> networkToolsProvider,
      Provider<PaylibPaymentTools> paymentToolsProvider,
      Provider<PaylibPlatformTools> platformToolsProvider) {
    this.module = module;
    this.nativePayMethodsDependenciesProvider = nativePayMethodsDependenciesProvider;
    this.domainToolsProvider = domainToolsProvider;
    this.loggingToolsProvider = loggingToolsProvider;
    this.networkToolsProvider = networkToolsProvider;
    this.paymentToolsProvider = paymentToolsProvider;
    this.platformToolsProvider = platformToolsProvider;
  }

  @Override
  public PaylibNativeTools get() {
    // The get() calls follow the parameter list of provideNativeTools; every parameter has a
    // distinct type, so a misplaced argument fails to compile.
    return provideNativeTools(module, nativePayMethodsDependenciesProvider.get(), domainToolsProvider.get(), loggingToolsProvider.get(), networkToolsProvider.get(), paymentToolsProvider.get(), platformToolsProvider.get());
  }

  public static NativeToolsFactory create(PaylibSdkModule module,
      Provider<PaylibNativePayMethodsDependencies> nativePayMethodsDependenciesProvider,
      Provider<PaylibDomainTools> domainToolsProvider,
      Provider<PaylibLoggingTools> loggingToolsProvider,
      Provider<PaylibNetworkTools> networkToolsProvider,
      Provider<PaylibPaymentTools> paymentToolsProvider,
      Provider<PaylibPlatformTools> platformToolsProvider) {
    return new NativeToolsFactory(module, nativePayMethodsDependenciesProvider, domainToolsProvider, loggingToolsProvider, networkToolsProvider, paymentToolsProvider, platformToolsProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null, so a PaylibNativeTools result is
   * never null.
   */
  public static PaylibNativeTools provideNativeTools(PaylibSdkModule instance,
      PaylibNativePayMethodsDependencies nativePayMethodsDependencies,
      PaylibDomainTools domainTools, PaylibLoggingTools loggingTools,
      PaylibNetworkTools networkTools, PaylibPaymentTools paymentTools,
      PaylibPlatformTools platformTools) {
    return Preconditions.checkNotNullFromProvides(instance.provideNativeTools(nativePayMethodsDependencies, domainTools, loggingTools, networkTools, paymentTools, platformTools));
  }
}
