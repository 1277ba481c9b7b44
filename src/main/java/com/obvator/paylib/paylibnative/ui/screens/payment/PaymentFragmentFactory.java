/*
 * Creates PaymentFragment instances. The constructor or create() keeps providers for the internal
 * DI component and the common dependencies, and get() resolves both and hands them to
 * newInstance(), which calls the fragment constructor.
 */
package com.obvator.paylib.paylibnative.ui.screens.payment;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory creating a new PaymentFragment on each get(); no instance is cached here.
 */
public final class PaymentFragmentFactory implements Factory<PaymentFragment> {
  private final Provider<InternalDiComponent> rootContainerProvider;

  private final Provider<CommonDependencies> commonProvider;

  public PaymentFragmentFactory(
      Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider) {
    this.rootContainerProvider = rootContainerProvider;
    this.commonProvider = commonProvider;
  }

  @Override
  public PaymentFragment get() {
    return newInstance(rootContainerProvider.get(), commonProvider.get());
  }

  public static PaymentFragmentFactory create(
      Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider) {
    return new PaymentFragmentFactory(rootContainerProvider, commonProvider);
  }

  /**
   * Usable without providers when both objects are already at hand. It adds no checks, so null
   * arguments go straight to the fragment constructor.
   */
  public static PaymentFragment newInstance(InternalDiComponent rootContainer,
      CommonDependencies common) {
    return new PaymentFragment(rootContainer, common);
  }
}
