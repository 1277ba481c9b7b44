/*
 * Builds SbolPayDeeplinkResolverImpl, typed as the SbolPayDeeplinkResolver interface, from seven
 * providers. These are the launch state handler, deeplink handler, deeplink factory, the
 * availability and support interactors, feature flags and the logger factory. get asks every
 * provider once and returns a new resolver on each call. create only stores the providers, and
 * newInstance builds a resolver from objects that are already made.
 */
package com.obvator.paylib.paylibnative.ui.core.sbolpay;

import com.obvator.paylib.paylibdomain.api.deeplink.DeeplinkHandler;
import com.obvator.paylib.paylibdomain.api.deeplink.PaylibDeeplinkFactory;
import com.obvator.paylib.paylibdomain.api.deeplink.interactors.DeeplinkSupportInteractor;
import com.obvator.paylib.paylibdomain.api.sbol.interactors.SbolAvailabilityInteractor;
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SbolPayDeeplinkResolverFactory implements Factory<SbolPayDeeplinkResolver> {
  private final Provider<LaunchRequestHandler> launchRequestHandlerProvider;

  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private final Provider<PaylibDeeplinkFactory> deeplinkFactoryProvider;

  private final Provider<SbolAvailabilityInteractor> sbolAvailabilityInteractorProvider;

  private final Provider<DeeplinkSupportInteractor> deeplinkSupportInteractorProvider;

  /**
   * Despite the name, this supplies FeatureFlags, whose SberPay switch the resolver checks before
   * asking the availability interactor.
   */
  private final Provider<FeatureFlags> configProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  /**
   * This only stores the providers; none of them is called until get.
   */
  public SbolPayDeeplinkResolverFactory(Provider<LaunchRequestHandler> launchRequestHandlerProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<PaylibDeeplinkFactory> deeplinkFactoryProvider,
      Provider<SbolAvailabilityInteractor> sbolAvailabilityInteractorProvider,
      Provider<DeeplinkSupportInteractor> deeplinkSupportInteractorProvider,
      Provider<FeatureFlags> configProvider, Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.launchRequestHandlerProvider = launchRequestHandlerProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    this.deeplinkFactoryProvider = deeplinkFactoryProvider;
    this.sbolAvailabilityInteractorProvider = sbolAvailabilityInteractorProvider;
    this.deeplinkSupportInteractorProvider = deeplinkSupportInteractorProvider;
    this.configProvider = configProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public SbolPayDeeplinkResolver get() {
    // Each provider is asked once per call, so an unscoped provider hands this resolver fresh
    // objects. This factory never reuses a resolver.
    return newInstance(launchRequestHandlerProvider.get(), deeplinkHandlerProvider.get(), deeplinkFactoryProvider.get(), sbolAvailabilityInteractorProvider.get(), deeplinkSupportInteractorProvider.get(), configProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * The static entry point for building the factory; it is the same as calling the constructor.
   */
  public static SbolPayDeeplinkResolverFactory create(
      Provider<LaunchRequestHandler> launchRequestHandlerProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<PaylibDeeplinkFactory> deeplinkFactoryProvider,
      Provider<SbolAvailabilityInteractor> sbolAvailabilityInteractorProvider,
      Provider<DeeplinkSupportInteractor> deeplinkSupportInteractorProvider,
      Provider<FeatureFlags> configProvider, Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new SbolPayDeeplinkResolverFactory(launchRequestHandlerProvider, deeplinkHandlerProvider, deeplinkFactoryProvider, sbolAvailabilityInteractorProvider, deeplinkSupportInteractorProvider, configProvider, loggerFactoryProvider);
  }

  /**
   * Lets callers build a resolver without a factory. The declared return type is the interface,
   * while the object is the Kotlin implementation class.
   */
  public static SbolPayDeeplinkResolver newInstance(LaunchRequestHandler launchRequestHandler,
      DeeplinkHandler deeplinkHandler, PaylibDeeplinkFactory deeplinkFactory,
      SbolAvailabilityInteractor sbolAvailabilityInteractor,
      DeeplinkSupportInteractor deeplinkSupportInteractor, FeatureFlags config,
      PaylibLoggerFactory loggerFactory) {
    return new SbolPayDeeplinkResolverImpl(launchRequestHandler, deeplinkHandler, deeplinkFactory, sbolAvailabilityInteractor, deeplinkSupportInteractor, config, loggerFactory);
  }
}
