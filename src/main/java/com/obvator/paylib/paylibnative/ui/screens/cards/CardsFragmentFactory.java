package com.obvator.paylib.paylibnative.ui.screens.cards;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CardsFragment; the parameter names do not match their types, so go by the types.
 */
public final class CardsViewModelFactory implements Factory<CardsFragment> {
  private final Provider<InternalDiComponent> navigatorProvider;

  private final Provider<CommonDependencies> resourceProviderProvider;

  public CardsViewModelFactory(Provider<InternalDiComponent> navigatorProvider,
      Provider<CommonDependencies> resourceProviderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public CardsFragment get() {
    // Each call makes a new ViewModel; reuse across configuration changes is up to the caller.
    return newInstance(navigatorProvider.get(), resourceProviderProvider.get());
  }

  public static CardsViewModelFactory create(Provider<InternalDiComponent> navigatorProvider,
      Provider<CommonDependencies> resourceProviderProvider) {
    return new CardsViewModelFactory(navigatorProvider, resourceProviderProvider);
  }

  /**
   * The argument order must stay the same as in the CardsFragment constructor.
   */
  public static CardsFragment newInstance(InternalDiComponent navigator,
      CommonDependencies resourceProvider) {
    return new CardsFragment(navigator, resourceProvider);
  }
}
