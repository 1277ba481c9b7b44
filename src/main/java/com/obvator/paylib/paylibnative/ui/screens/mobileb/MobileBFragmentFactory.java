/*
 * Creates MobileBFragment instances from the internal DI component and common dependencies. The
 * constructor or create() stores both providers, and get() resolves them and passes them to
 * newInstance(), which calls the fragment constructor directly.
 */
package com.obvator.paylib.paylibnative.ui.screens.mobileb;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating a new MobileBFragment per get(); no caching happens here.
 */
public final class MobileBFragmentFactory implements Factory<MobileBFragment> {
  private final Provider<InternalDiComponent> rootContainerProvider;

  private final Provider<CommonDependencies> commonProvider;

  public MobileBFragmentFactory(
      Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider) {
    this.rootContainerProvider = rootContainerProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public MobileBFragment get() {
    // Both providers are queried on every call, so a fragment created later receives whatever the
    // providers return at that moment.
    return newInstance(rootContainerProvider.get(), commonProvider.get());
  }

  public static MobileBFragmentFactory create(
      Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider) {
    return new MobileBFragmentFactory(rootContainerProvider, commonProvider);
  }

  public static MobileBFragment newInstance(InternalDiComponent rootContainer,
      CommonDependencies common) {
    return new MobileBFragment(rootContainer, common);
  }
}
