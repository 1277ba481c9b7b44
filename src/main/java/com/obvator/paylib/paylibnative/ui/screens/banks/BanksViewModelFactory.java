package com.obvator.paylib.paylibnative.ui.screens.banks;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BanksViewModel; the parameter names do not match their types, and the order of
 * arguments follows the constructor.
 */
public final class BanksViewModelFactory implements Factory<BanksViewModel> {
  private final Provider<InternalDiComponent> navigatorProvider;

  private final Provider<CommonDependencies> resourceProviderProvider;

  public BanksViewModelFactory(Provider<InternalDiComponent> navigatorProvider,
      Provider<CommonDependencies> resourceProviderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public BanksViewModel get() {
    // A new ViewModel is made on every call; any reuse depends on the caller.
    return newInstance(navigatorProvider.get(), resourceProviderProvider.get());
  }

  public static BanksViewModelFactory create(Provider<InternalDiComponent> navigatorProvider,
      Provider<CommonDependencies> resourceProviderProvider) {
    return new BanksViewModelFactory(navigatorProvider, resourceProviderProvider);
  }

  /**
   * The argument order must stay in step with the BanksViewModel constructor, since the names give
   * no guide to the types.
   */
  public static BanksViewModel newInstance(InternalDiComponent navigator,
      CommonDependencies resourceProvider) {
    return new BanksViewModel(navigator, resourceProvider);
  }
}
