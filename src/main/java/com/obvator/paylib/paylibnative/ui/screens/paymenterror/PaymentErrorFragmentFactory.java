/*
 * Dagger factory that builds a PaymentErrorFragment from its root DI component and common
 * dependencies, taken from injected providers.
 */
package com.obvator.paylib.paylibnative.ui.screens.paymenterror;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PaymentErrorFragment; every get() builds a new instance, because no scoping
 * or caching is applied here.
 */
public final class PaymentErrorFragmentFactory implements Factory<PaymentErrorFragment> {
  /**
   * Supplies the component passed to the fragment as its view model factory.
   */
  private final Provider<InternalDiComponent> rootContainerProvider;

  private final Provider<CommonDependencies> commonDepsProvider;

  public PaymentErrorFragmentFactory(Provider<InternalDiComponent> rootContainerProvider, Provider<CommonDependencies> commonDepsProvider) {
    this.rootContainerProvider = rootContainerProvider;
    this.commonDepsProvider = commonDepsProvider;
  }

  /**
   * Both providers are asked again on each call.
   */
  @Override
  public PaymentErrorFragment get() {
    return newInstance(rootContainerProvider.get(), commonDepsProvider.get());
  }

  public static PaymentErrorFragmentFactory create(
      Provider<InternalDiComponent> rootContainerProvider, Provider<CommonDependencies> commonDepsProvider) {
    return new PaymentErrorFragmentFactory(rootContainerProvider, commonDepsProvider);
  }

  /**
   * Builds the fragment directly from values, without providers.
   */
  public static PaymentErrorFragment newInstance(InternalDiComponent rootContainer,
      CommonDependencies commonDeps) {
    return new PaymentErrorFragment(rootContainer, commonDeps);
  }
}
