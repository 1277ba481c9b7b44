package com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.mappers;

import com.obvator.paylib.paylibnative.ui.widgets.card.domain.CheckLoyaltyAvailabilityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the loyalty state mapper around whichever CheckLoyaltyAvailabilityUseCase binding the
 * graph provides.
 */
public final class CardViewObjectMapperFactory implements Factory<LoyaltyStateMapperImpl> {
  private final Provider<CheckLoyaltyAvailabilityUseCase> cardDomainInteractorProvider;

  public CardViewObjectMapperFactory(
      Provider<CheckLoyaltyAvailabilityUseCase> cardDomainInteractorProvider) {
    this.cardDomainInteractorProvider = cardDomainInteractorProvider;
  }

  @Override
  public LoyaltyStateMapperImpl get() {
    // The provider is resolved on every call, so scoping of the use case is decided by the
    // binding, not here.
    return newInstance(cardDomainInteractorProvider.get());
  }

  public static CardViewObjectMapperFactory create(
      Provider<CheckLoyaltyAvailabilityUseCase> cardDomainInteractorProvider) {
    return new CardViewObjectMapperFactory(cardDomainInteractorProvider);
  }

  public static LoyaltyStateMapperImpl newInstance(CheckLoyaltyAvailabilityUseCase cardDomainInteractor) {
    return new LoyaltyStateMapperImpl(cardDomainInteractor);
  }
}
