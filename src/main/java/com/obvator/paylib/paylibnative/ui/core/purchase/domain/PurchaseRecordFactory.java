/*
 * Builds a PurchaseRecord from a single LaunchRequestHandler. get() resolves the handler Provider,
 * and newInstance passes the handler to the PurchaseRecord constructor, so every call creates a
 * new record.
 */
package com.obvator.paylib.paylibnative.ui.core.purchase.domain;

import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseRecordFactory implements Factory<PurchaseRecord> {
  private final Provider<LaunchRequestHandler> launcherProvider;

  public PurchaseRecordFactory(Provider<LaunchRequestHandler> launcherProvider) {
    this.launcherProvider = launcherProvider;
  }

  @Override
  public PurchaseRecord get() {
    return newInstance(launcherProvider.get());
  }

  public static PurchaseRecordFactory create(Provider<LaunchRequestHandler> launcherProvider) {
    return new PurchaseRecordFactory(launcherProvider);
  }

  /**
   * Takes the same single dependency as PurchaseRepositoryFactory but builds a PurchaseRecord.
   */
  public static PurchaseRecord newInstance(LaunchRequestHandler launcher) {
    return new PurchaseRecord(launcher);
  }
}
