package com.obvator.paylib.paylibnative.ui.screens.cardsaving;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for CardSavingFragment. Every get() builds a new instance; the factory caches
 * nothing, so any scoping comes from whatever component wraps it.
 */
public final class CardSavingFragmentFactory implements Factory<CardSavingFragment> {
  /**
   * Providers are stored unresolved; get() is the only place they are called.
   */
  private final Provider<InternalDiComponent> rootContainerProvider;

  private final Provider<CommonDependencies> commonProvider;

  /**
   * Only stores the providers, so building the factory creates no dependency.
   */
  public CardSavingFragmentFactory(
      Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider) {
    this.rootContainerProvider = rootContainerProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public CardSavingFragment get() {
    // Each provider is resolved on every call, in parameter order, so a scoped binding returns its
    // shared object and an unscoped one a fresh object.
    return newInstance(rootContainerProvider.get(), commonProvider.get());
  }

  /**
   * Equivalent to the constructor; both return a factory around the same two providers.
   */
  public static CardSavingFragmentFactory create(
      Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider) {
    return new CardSavingFragmentFactory(rootContainerProvider, commonProvider);
  }

  /**
   * Builds the fragment without Dagger, for callers that already hold the dependencies.
   */
  public static CardSavingFragment newInstance(InternalDiComponent rootContainer,
      CommonDependencies common) {
    return new CardSavingFragment(rootContainer, common);
  }
}
