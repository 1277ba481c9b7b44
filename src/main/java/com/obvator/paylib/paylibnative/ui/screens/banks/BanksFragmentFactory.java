package com.obvator.paylib.paylibnative.ui.screens.banks;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BanksFragment; the order of arguments follows the constructor.
 */
public final class BanksFragmentFactory implements Factory<BanksFragment> {
  /**
   * The view model factory handed to BanksFragment.
   */
  private final Provider<InternalDiComponent> rootContainerProvider;

  private final Provider<CommonDependencies> commonProvider;

  public BanksFragmentFactory(Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider) {
    this.rootContainerProvider = rootContainerProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public BanksFragment get() {
    // A new fragment is made on every call; any reuse depends on the caller.
    return newInstance(rootContainerProvider.get(), commonProvider.get());
  }

  public static BanksFragmentFactory create(Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider) {
    return new BanksFragmentFactory(rootContainerProvider, commonProvider);
  }

  /**
   * The argument order must stay in step with the BanksFragment constructor.
   */
  public static BanksFragment newInstance(InternalDiComponent rootContainer,
      CommonDependencies common) {
    return new BanksFragment(rootContainer, common);
  }
}
