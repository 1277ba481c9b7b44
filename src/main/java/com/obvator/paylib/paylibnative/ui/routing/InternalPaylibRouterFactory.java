/*
 * Builds InternalPaylibRouterImpl objects for Dagger. The constructor stores five providers. get()
 * resolves four of them and hands those, together with the web payment provider itself, to
 * newInstance, which calls the router's constructor. Nothing is cached here, so each get() yields
 * a new router, and create is the static way to build the factory.
 */
package com.obvator.paylib.paylibnative.ui.routing;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.api.presentation.PaylibHostRouter;
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler;
import com.obvator.paylib.paylibnative.ui.rootcontainer.RootContainerHost;
import com.obvator.paylib.paylibnative.ui.screens.webpayment.WebPaymentFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternalPaylibRouterFactory implements Factory<InternalPaylibRouterImpl> {
  private final Provider<RootContainerHost> rootContainerHostProvider;

  private final Provider<PaylibHostRouter> hostRouterProvider;

  private final Provider<LaunchRequestHandler> launchRequestHandlerProvider;

  /**
   * Kept as a provider and passed to the router unresolved, so a web payment fragment is requested
   * only when the router asks for one.
   */
  private final Provider<WebPaymentFragment> webPaymentFragmentProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  public InternalPaylibRouterFactory(Provider<RootContainerHost> rootContainerHostProvider,
      Provider<PaylibHostRouter> hostRouterProvider,
      Provider<LaunchRequestHandler> launchRequestHandlerProvider,
      Provider<WebPaymentFragment> webPaymentFragmentProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.rootContainerHostProvider = rootContainerHostProvider;
    this.hostRouterProvider = hostRouterProvider;
    this.launchRequestHandlerProvider = launchRequestHandlerProvider;
    this.webPaymentFragmentProvider = webPaymentFragmentProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public InternalPaylibRouterImpl get() {
    // The arguments follow the router's constructor: root container host, host router, launch
    // request handler, the web payment provider, then the logger factory. The four resolved values
    // are fetched again on every call.
    return newInstance(rootContainerHostProvider.get(), hostRouterProvider.get(), launchRequestHandlerProvider.get(), webPaymentFragmentProvider, loggerFactoryProvider.get());
  }

  public static InternalPaylibRouterFactory create(
      Provider<RootContainerHost> rootContainerHostProvider,
      Provider<PaylibHostRouter> hostRouterProvider,
      Provider<LaunchRequestHandler> launchRequestHandlerProvider,
      Provider<WebPaymentFragment> webPaymentFragmentProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new InternalPaylibRouterFactory(rootContainerHostProvider, hostRouterProvider, launchRequestHandlerProvider, webPaymentFragmentProvider, loggerFactoryProvider);
  }

  /**
   * Builds the router straight from dependencies that are already resolved. The Kotlin constructor
   * declares hostRouter as nullable.
   */
  public static InternalPaylibRouterImpl newInstance(RootContainerHost rootContainerHost,
      PaylibHostRouter hostRouter, LaunchRequestHandler launchRequestHandler,
      Provider<WebPaymentFragment> webPaymentFragmentProvider, PaylibLoggerFactory loggerFactory) {
    return new InternalPaylibRouterImpl(rootContainerHost, hostRouter, launchRequestHandler, webPaymentFragmentProvider, loggerFactory);
  }
}
