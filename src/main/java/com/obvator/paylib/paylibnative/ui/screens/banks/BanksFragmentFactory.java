package com.obvator.paylib.paylibnative.ui.screens.banks;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BanksFragment; the parameter names do not match their types, and the order of
 * arguments follows the constructor.
 */
public final class BanksViewModelFactory implements Factory<BanksFragment> {
  private final Provider<InternalDiComponent> navigatorProvider;

  private final Provider<CommonDependencies> resourceProviderProvider;

  public BanksViewModelFactory(Provider<InternalDiComponent> navigatorProvider,
      Provider<CommonDependencies> resourceProviderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public BanksFragment get() {
    // A new ViewModel is made on every call; any reuse depends on the caller.
    return newInstance(navigatorProvider.get(), resourceProviderProvider.get());
  }

  public static BanksViewModelFactory create(Provider<InternalDiComponent> navigatorProvider,
      Provider<CommonDependencies> resourceProviderProvider) {
    return new BanksViewModelFactory(navigatorProvider, resourceProviderProvider);
  }

  /**
   * The argument order must stay in step with the BanksFragment constructor, since the names give
   * no guide to the types.
   */
  public static BanksFragment newInstance(InternalDiComponent navigator,
      CommonDependencies resourceProvider) {
    return new BanksFragment(navigator, resourceProvider);
  }
}
