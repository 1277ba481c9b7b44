/*
 * Dagger factory that builds a DeviceAuthPresenter from a device-auth delegate and a logger
 * factory.
 */
package com.obvator.paylib.paylibnative.ui.deviceauth;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.api.deviceauth.DeviceAuthDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceAuthPresenterFactory implements Factory<DeviceAuthPresenter> {
  private final Provider<DeviceAuthDelegate> delegateProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  public DeviceAuthPresenterFactory(Provider<DeviceAuthDelegate> delegateProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.delegateProvider = delegateProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public DeviceAuthPresenter get() {
    // Both providers are read again on every call, so each get() yields a new presenter built from
    // whatever the providers return at that moment.
    return newInstance(delegateProvider.get(), loggerFactoryProvider.get());
  }

  public static DeviceAuthPresenterFactory create(Provider<DeviceAuthDelegate> delegateProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new DeviceAuthPresenterFactory(delegateProvider, loggerFactoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the presenter without going through
   * providers.
   */
  public static DeviceAuthPresenter newInstance(DeviceAuthDelegate delegate,
      PaylibLoggerFactory loggerFactory) {
    return new DeviceAuthPresenter(delegate, loggerFactory);
  }
}
