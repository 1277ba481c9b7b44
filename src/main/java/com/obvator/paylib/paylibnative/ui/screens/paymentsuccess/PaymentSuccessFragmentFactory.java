package com.obvator.paylib.paylibnative.ui.screens.paymentsuccess;

import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PaymentSuccessFragment; like the error screen fragment, it takes only the
 * root container and common dependencies.
 */
public final class PaymentSuccessFragmentFactory implements Factory<PaymentSuccessFragment> {
  private final Provider<InternalDiComponent> rootContainerProvider;

  private final Provider<CommonDependencies> commonDepsProvider;

  /**
   * Only stores the providers. Nothing is resolved at construction.
   */
  public PaymentSuccessFragmentFactory(Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonDepsProvider) {
    this.rootContainerProvider = rootContainerProvider;
    this.commonDepsProvider = commonDepsProvider;
  }

  @Override
  public PaymentSuccessFragment get() {
    // A new fragment is created per call; nothing here keeps one across screen recreation.
    return newInstance(rootContainerProvider.get(), commonDepsProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static PaymentSuccessFragmentFactory create(
      Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonDepsProvider) {
    return new PaymentSuccessFragmentFactory(rootContainerProvider, commonDepsProvider);
  }

  /**
   * Direct construction path used when the caller already has resolved instances.
   */
  public static PaymentSuccessFragment newInstance(InternalDiComponent rootContainer,
      CommonDependencies commonDeps) {
    // A new fragment on every call. The root container becomes the fragment's view-model factory.
    return new PaymentSuccessFragment(rootContainer, commonDeps);
  }
}
