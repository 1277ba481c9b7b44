/*
 * Creates PurchaseStartAction objects from a purchase repository, two network clients and a logger
 * factory. The four Providers are held from create() onward and resolved only inside get(), which
 * hands the values to newInstance in the constructor's order.
 */
package com.obvator.paylib.paylibnative.ui.core.purchase.actions;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.ui.core.purchase.domain.PurchaseRepository;
import com.obvator.paylib.paylibpayment.api.network.applications.ApplicationsNetworkClient;
import com.obvator.paylib.paylibpayment.api.network.purchases.PurchasesNetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PurchaseStartAction on each get(). It wires the repository, both network clients and the
 * logger factory, with no caching at this level.
 */
public final class PurchaseStartActionFactory implements Factory<PurchaseStartAction> {
  /**
   * Source of the PurchaseRepository; PurchaseStateActionFactory takes a PurchaseLoader in this
   * position instead.
   */
  private final Provider<PurchaseRepository> repositoryProvider;

  /**
   * Both network client Providers are resolved on every get(), so the action receives whatever
   * instance each Provider hands out at that moment.
   */
  private final Provider<PurchasesNetworkClient> purchasesClientProvider;

  private final Provider<ApplicationsNetworkClient> applicationsClientProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  public PurchaseStartActionFactory(Provider<PurchaseRepository> repositoryProvider,
      Provider<PurchasesNetworkClient> purchasesClientProvider,
      Provider<ApplicationsNetworkClient> applicationsClientProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.purchasesClientProvider = purchasesClientProvider;
    this.applicationsClientProvider = applicationsClientProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  /**
   * Resolves the repository, the purchases client, the applications client and the logger factory,
   * in that order. An exception from any Provider propagates, and no action is built.
   */
  @Override
  public PurchaseStartAction get() {
    return newInstance(repositoryProvider.get(), purchasesClientProvider.get(), applicationsClientProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Only stores the Providers and resolves nothing, so the dependencies need not be constructible
   * until get() is called.
   */
  public static PurchaseStartActionFactory create(Provider<PurchaseRepository> repositoryProvider,
      Provider<PurchasesNetworkClient> purchasesClientProvider,
      Provider<ApplicationsNetworkClient> applicationsClientProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new PurchaseStartActionFactory(repositoryProvider, purchasesClientProvider, applicationsClientProvider, loggerFactoryProvider);
  }

  /**
   * Parameter order mirrors the PurchaseStartAction constructor. Keep the two in step if either
   * changes.
   */
  public static PurchaseStartAction newInstance(PurchaseRepository repository,
      PurchasesNetworkClient purchasesClient, ApplicationsNetworkClient applicationsClient,
      PaylibLoggerFactory loggerFactory) {
    return new PurchaseStartAction(repository, purchasesClient, applicationsClient, loggerFactory);
  }
}
