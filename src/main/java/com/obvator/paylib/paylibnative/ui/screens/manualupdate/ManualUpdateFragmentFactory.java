package com.obvator.paylib.paylibnative.ui.screens.manualupdate;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new ManualUpdateFragment on each get(); it holds no instance,
 * so any sharing must come from the scope of the binding that uses it.
 */
public final class ManualUpdateFragmentFactory implements Factory<ManualUpdateFragment> {
  /**
   * Only the provider is kept. The root component is resolved later, on each get(), never at
   * construction.
   */
  private final Provider<InternalDiComponent> rootContainerProvider;

  private final Provider<CommonDependencies> commonProvider;

  public ManualUpdateFragmentFactory(
      Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider) {
    this.rootContainerProvider = rootContainerProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public ManualUpdateFragment get() {
    // Both providers are queried on every call, so scoped or unscoped behaviour follows whatever
    // each provider does.
    return newInstance(rootContainerProvider.get(), commonProvider.get());
  }

  /**
   * Each call wraps the same two providers in a new factory. Any sharing still comes from the
   * providers' own bindings.
   */
  public static ManualUpdateFragmentFactory create(
      Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider) {
    return new ManualUpdateFragmentFactory(rootContainerProvider, commonProvider);
  }

  /**
   * Static entry point so callers with ready instances can skip the providers; argument order must
   * match the constructor.
   */
  public static ManualUpdateFragment newInstance(InternalDiComponent rootContainer,
      CommonDependencies common) {
    return new ManualUpdateFragment(rootContainer, common);
  }
}
