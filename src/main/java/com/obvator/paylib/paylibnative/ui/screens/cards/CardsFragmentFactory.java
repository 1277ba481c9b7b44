package com.obvator.paylib.paylibnative.ui.screens.cards;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CardsFragment.
 */
public final class CardsFragmentFactory implements Factory<CardsFragment> {
  /**
   * Providers are kept unresolved; nothing is built until get() runs.
   */
  private final Provider<InternalDiComponent> rootContainerProvider;

  private final Provider<CommonDependencies> commonProvider;

  public CardsFragmentFactory(Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider) {
    this.rootContainerProvider = rootContainerProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public CardsFragment get() {
    // Each call makes a new fragment; reuse across configuration changes is up to the caller.
    return newInstance(rootContainerProvider.get(), commonProvider.get());
  }

  /**
   * Same as calling the constructor; both keep the providers as given.
   */
  public static CardsFragmentFactory create(Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider) {
    return new CardsFragmentFactory(rootContainerProvider, commonProvider);
  }

  /**
   * The argument order must stay the same as in the CardsFragment constructor.
   */
  public static CardsFragment newInstance(InternalDiComponent rootContainer,
      CommonDependencies common) {
    return new CardsFragment(rootContainer, common);
  }
}
