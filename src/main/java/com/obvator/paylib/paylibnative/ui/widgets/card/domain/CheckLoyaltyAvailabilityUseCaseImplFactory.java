/*
 * Dagger factory for the loyalty availability use case. It needs no inputs, so each get builds a
 * new instance directly through newInstance.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card.domain;

import dagger.internal.Factory;

public final class CheckLoyaltyAvailabilityUseCaseImplFactory implements Factory<CheckLoyaltyAvailabilityUseCaseImpl> {
  @Override
  public CheckLoyaltyAvailabilityUseCaseImpl get() {
    return newInstance();
  }

  public static CheckLoyaltyAvailabilityUseCaseImplFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CheckLoyaltyAvailabilityUseCaseImpl newInstance() {
    return new CheckLoyaltyAvailabilityUseCaseImpl();
  }

  /**
   * The JVM loads this holder only on the first create call, so the shared factory is built lazily
   * and exactly once.
   */
  private static final class InstanceHolder {
    private static final CheckLoyaltyAvailabilityUseCaseImplFactory INSTANCE = new CheckLoyaltyAvailabilityUseCaseImplFactory();
  }
}
