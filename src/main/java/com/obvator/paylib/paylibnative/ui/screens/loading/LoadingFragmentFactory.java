/*
 * Lets the dependency graph build LoadingFragment from two providers. Each get call reads both
 * providers and returns a new fragment through newInstance.
 */
package com.obvator.paylib.paylibnative.ui.screens.loading;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingFragmentFactory implements Factory<LoadingFragment> {
  private final Provider<InternalDiComponent> rootContainerProvider;

  private final Provider<CommonDependencies> commonProvider;

  public LoadingFragmentFactory(Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider) {
    this.rootContainerProvider = rootContainerProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public LoadingFragment get() {
    return newInstance(rootContainerProvider.get(), commonProvider.get());
  }

  /**
   * Only wraps the providers; nothing is read until get.
   */
  public static LoadingFragmentFactory create(Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider) {
    return new LoadingFragmentFactory(rootContainerProvider, commonProvider);
  }

  /**
   * Builds the fragment directly from ready values, for use without providers.
   */
  public static LoadingFragment newInstance(InternalDiComponent rootContainer,
      CommonDependencies common) {
    return new LoadingFragment(rootContainer, common);
  }
}
