/*
 * Builds a CommonStateHolder from one dispatchers object and one logger factory. get asks both
 * providers and makes a new holder on each call. The static create and newInstance let other
 * wiring make the factory, or a holder, directly. Nothing is cached here; any reuse depends on
 * whoever wraps this factory.
 */
package com.obvator.paylib.paylibnative.ui.core.common;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonStateHolderFactory implements Factory<CommonStateHolder> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  public CommonStateHolderFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public CommonStateHolder get() {
    // The providers are read when get runs, not at construction, so each holder uses whatever the
    // providers return at that moment.
    return newInstance(dispatchersProvider.get(), loggerFactoryProvider.get());
  }

  public static CommonStateHolderFactory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new CommonStateHolderFactory(dispatchersProvider, loggerFactoryProvider);
  }

  public static CommonStateHolder newInstance(CoroutineDispatchers dispatchers,
      PaylibLoggerFactory loggerFactory) {
    return new CommonStateHolder(dispatchers, loggerFactory);
  }
}
