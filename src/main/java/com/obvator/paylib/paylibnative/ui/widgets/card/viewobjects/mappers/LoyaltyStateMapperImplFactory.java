/*
 * Dagger factory for the loyalty state mapper, whose only input is the loyalty availability use
 * case held behind a Provider. create wraps that provider in a new factory. get resolves it and
 * passes the result to newInstance, which builds the mapper.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.mappers;

import com.obvator.paylib.paylibnative.ui.widgets.card.domain.CheckLoyaltyAvailabilityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyStateMapperImplFactory implements Factory<LoyaltyStateMapperImpl> {
  private final Provider<CheckLoyaltyAvailabilityUseCase> checkLoyaltyAvailabilityUseCaseProvider;

  public LoyaltyStateMapperImplFactory(
      Provider<CheckLoyaltyAvailabilityUseCase> checkLoyaltyAvailabilityUseCaseProvider) {
    this.checkLoyaltyAvailabilityUseCaseProvider = checkLoyaltyAvailabilityUseCaseProvider;
  }

  @Override
  public LoyaltyStateMapperImpl get() {
    // The use case is fetched on every call, so whether two mappers share one instance depends
    // only on how the provider is scoped.
    return newInstance(checkLoyaltyAvailabilityUseCaseProvider.get());
  }

  public static LoyaltyStateMapperImplFactory create(
      Provider<CheckLoyaltyAvailabilityUseCase> checkLoyaltyAvailabilityUseCaseProvider) {
    return new LoyaltyStateMapperImplFactory(checkLoyaltyAvailabilityUseCaseProvider);
  }

  public static LoyaltyStateMapperImpl newInstance(CheckLoyaltyAvailabilityUseCase checkLoyaltyAvailabilityUseCase) {
    return new LoyaltyStateMapperImpl(checkLoyaltyAvailabilityUseCase);
  }
}
