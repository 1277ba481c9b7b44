/*
 * Creates PurchaseStateAction objects from a PurchaseLoader, the purchases and applications
 * network clients and a logger factory. create() wraps four Providers, get() resolves them, and
 * newInstance passes the values straight to the PurchaseStateAction constructor; nothing is kept
 * between calls.
 */
package com.obvator.paylib.paylibnative.ui.core.purchase.actions;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.ui.core.purchase.domain.PurchaseLoader;
import com.obvator.paylib.paylibpayment.api.network.applications.ApplicationsNetworkClient;
import com.obvator.paylib.paylibpayment.api.network.purchases.PurchasesNetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseStateActionFactory implements Factory<PurchaseStateAction> {
  private final Provider<PurchaseLoader> loaderProvider;

  private final Provider<PurchasesNetworkClient> purchasesClientProvider;

  private final Provider<ApplicationsNetworkClient> applicationsClientProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  /**
   * The Providers are stored unchecked. A null Provider surfaces only as a NullPointerException
   * when get() dereferences it.
   */
  public PurchaseStateActionFactory(Provider<PurchaseLoader> loaderProvider,
      Provider<PurchasesNetworkClient> purchasesClientProvider,
      Provider<ApplicationsNetworkClient> applicationsClientProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.loaderProvider = loaderProvider;
    this.purchasesClientProvider = purchasesClientProvider;
    this.applicationsClientProvider = applicationsClientProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public PurchaseStateAction get() {
    // Providers are queried in declaration order on each call, so every invocation yields a fresh
    // PurchaseStateAction.
    return newInstance(loaderProvider.get(), purchasesClientProvider.get(), applicationsClientProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it yields the factory without calling get() on any
   * Provider.
   */
  public static PurchaseStateActionFactory create(Provider<PurchaseLoader> loaderProvider,
      Provider<PurchasesNetworkClient> purchasesClientProvider,
      Provider<ApplicationsNetworkClient> applicationsClientProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new PurchaseStateActionFactory(loaderProvider, purchasesClientProvider, applicationsClientProvider, loggerFactoryProvider);
  }

  /**
   * Takes a PurchaseLoader rather than the PurchaseRepository that PurchaseStartActionFactory passes.
   * Keep the two factories distinct when refactoring.
   */
  public static PurchaseStateAction newInstance(PurchaseLoader loader,
      PurchasesNetworkClient purchasesClient, ApplicationsNetworkClient applicationsClient,
      PaylibLoggerFactory loggerFactory) {
    // newInstance can also be called directly with dependencies that are already resolved, which
    // bypasses the Providers entirely.
    return new PurchaseStateAction(loader, purchasesClient, applicationsClient, loggerFactory);
  }
}
