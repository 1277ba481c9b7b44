/*
 * Builds MobileConfirmFragment objects by resolving the two stored providers on each get() and
 * passing them to newInstance(), which constructs the fragment with no further logic. create() is
 * a static equivalent of the constructor.
 */
package com.obvator.paylib.paylibnative.ui.screens.mobileconfirm;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating a new MobileConfirmFragment per get() from the root component and
 * common dependencies.
 */
public final class MobileConfirmFragmentFactory implements Factory<MobileConfirmFragment> {
  /**
   * Set once in the constructor and never replaced, so every fragment this factory makes draws
   * from the same pair of providers.
   */
  private final Provider<InternalDiComponent> rootContainerProvider;

  private final Provider<CommonDependencies> commonProvider;

  public MobileConfirmFragmentFactory(
      Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider) {
    this.rootContainerProvider = rootContainerProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public MobileConfirmFragment get() {
    // No instance is kept between calls, so two get() calls return two distinct fragments.
    return newInstance(rootContainerProvider.get(), commonProvider.get());
  }

  public static MobileConfirmFragmentFactory create(
      Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider) {
    return new MobileConfirmFragmentFactory(rootContainerProvider, commonProvider);
  }

  /**
   * Bypasses the providers; argument order must follow the MobileConfirmFragment constructor.
   */
  public static MobileConfirmFragment newInstance(InternalDiComponent rootContainer,
      CommonDependencies common) {
    return new MobileConfirmFragment(rootContainer, common);
  }
}
