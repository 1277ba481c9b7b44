package com.obvator.paylib.paylibnative.ui.screens.deeplinkresult;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies;
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DeeplinkResultFragment. The three providers are stored as given and not
 * resolved until get() runs.
 */
public final class DeeplinkResultFragmentFactory implements Factory<DeeplinkResultFragment> {
  private final Provider<InternalDiComponent> rootContainerProvider;

  private final Provider<CommonDependencies> commonProvider;

  /**
   * Third provider, in the same position as the loggerFactory parameter of the fragment
   * constructor.
   */
  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  /**
   * Only stores the providers. None of them is called here, so an unavailable binding shows up
   * first in get().
   */
  public DeeplinkResultFragmentFactory(
      Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.rootContainerProvider = rootContainerProvider;
    this.commonProvider = commonProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public DeeplinkResultFragment get() {
    // Resolution order follows the constructor order: root container, common dependencies, then
    // logger factory. If a provider throws, no fragment is built.
    return newInstance(rootContainerProvider.get(), commonProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Equivalent to the constructor; all three providers are kept as passed.
   */
  public static DeeplinkResultFragmentFactory create(
      Provider<InternalDiComponent> rootContainerProvider,
      Provider<CommonDependencies> commonProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new DeeplinkResultFragmentFactory(rootContainerProvider, commonProvider, loggerFactoryProvider);
  }

  /**
   * Static construction path with no providers. The argument order has to stay in step with the
   * DeeplinkResultFragment constructor.
   */
  public static DeeplinkResultFragment newInstance(InternalDiComponent rootContainer,
      CommonDependencies common, PaylibLoggerFactory loggerFactory) {
    return new DeeplinkResultFragment(rootContainer, common, loggerFactory);
  }
}
