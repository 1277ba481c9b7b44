/*
 * Builds a PurchaseRepository around a LaunchRequestHandler. get() resolves the handler Provider,
 * and newInstance wraps the handler in a new repository, so each get() constructs a distinct
 * repository.
 */
package com.obvator.paylib.paylibnative.ui.core.purchase.domain;

import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseRepositoryFactory implements Factory<PurchaseRepository> {
  private final Provider<LaunchRequestHandler> launcherProvider;

  public PurchaseRepositoryFactory(Provider<LaunchRequestHandler> launcherProvider) {
    this.launcherProvider = launcherProvider;
  }

  /**
   * The Provider is resolved on every call, so the handler passed in can differ between calls if
   * the Provider returns new instances.
   */
  @Override
  public PurchaseRepository get() {
    return newInstance(launcherProvider.get());
  }

  public static PurchaseRepositoryFactory create(
      Provider<LaunchRequestHandler> launcherProvider) {
    return new PurchaseRepositoryFactory(launcherProvider);
  }

  public static PurchaseRepository newInstance(LaunchRequestHandler launcher) {
    return new PurchaseRepository(launcher);
  }
}
