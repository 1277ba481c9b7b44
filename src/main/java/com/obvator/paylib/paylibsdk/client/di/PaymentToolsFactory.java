/*
 * Adapts the module's providePaymentTools into a Factory that combines payment dependencies with
 * network, logging and platform tools. get() resolves the four providers in field order, calls the
 * module through providePaymentTools and throws if the module returns null. In the component, this
 * factory sits between the network tools it consumes and the domain and native factories that use
 * its result.
 */
package com.obvator.paylib.paylibsdk.client.di;

import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools;
import com.obvator.paylib.paylibnetwork.api.di.PaylibNetworkTools;
import com.obvator.paylib.paylibpayment.api.di.PaylibPaymentTools;
import com.obvator.paylib.paylibpayment.impl.di.PaylibPaymentDependencies;
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentToolsFactory implements Factory<PaylibPaymentTools> {
  private final PaylibSdkModule module;

  /**
   * The only input supplied from outside the graph; the other three are outputs of sibling tool
   * factories.
   */
  private final Provider<PaylibPaymentDependencies> paymentDependenciesProvider;

  private final Provider<PaylibNetworkTools> networkToolsProvider;

  private final Provider<PaylibLoggingTools> loggingToolsProvider;

  private final Provider<PaylibPlatformTools> platformToolsProvider;

  public PaymentToolsFactory(PaylibSdkModule module,
      Provider<PaylibPaymentDependencies> paymentDependenciesProvider,
      Provider<PaylibNetworkTools> networkToolsProvider,
      Provider<PaylibLoggingTools> loggingToolsProvider,
      Provider<PaylibPlatformTools> platformToolsProvider) {
    this.module = module;
    this.paymentDependenciesProvider = paymentDependenciesProvider;
    this.networkToolsProvider = networkToolsProvider;
    this.loggingToolsProvider = loggingToolsProvider;
    this.platformToolsProvider = platformToolsProvider;
  }

  @Override
  public PaylibPaymentTools get() {
    // Resolving networkToolsProvider here may itself build logging and platform tools first,
    // because network tools depend on both.
    return providePaymentTools(module, paymentDependenciesProvider.get(), networkToolsProvider.get(), loggingToolsProvider.get(), platformToolsProvider.get());
  }

  public static PaymentToolsFactory create(PaylibSdkModule module,
      Provider<PaylibPaymentDependencies> paymentDependenciesProvider,
      Provider<PaylibNetworkTools> networkToolsProvider,
      Provider<PaylibLoggingTools> loggingToolsProvider,
      Provider<PaylibPlatformTools> platformToolsProvider) {
    return new PaymentToolsFactory(module, paymentDependenciesProvider, networkToolsProvider, loggingToolsProvider, platformToolsProvider);
  }

  /**
   * Lets callers with all four values skip the providers; a null module result becomes a
   * NullPointerException.
   */
  public static PaylibPaymentTools providePaymentTools(PaylibSdkModule instance,
      PaylibPaymentDependencies dependencies, PaylibNetworkTools networkTools,
      PaylibLoggingTools loggingTools, PaylibPlatformTools platformTools) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentTools(dependencies, networkTools, loggingTools, platformTools));
  }
}
