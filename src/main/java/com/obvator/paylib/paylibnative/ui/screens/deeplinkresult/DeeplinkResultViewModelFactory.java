/*
 * Supplies DeeplinkResultViewModel instances to the injection graph. create() or the constructor
 * stores seven providers without resolving them. get() resolves each one in constructor order and
 * passes the values to newInstance(), which calls the view model constructor. No state is kept
 * between calls except what the providers themselves return.
 */
package com.obvator.paylib.paylibnative.ui.screens.deeplinkresult;

import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.common.PaymentStateCheckerWithRetries;
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DeeplinkResultViewModel. It holds seven providers and resolves all of them
 * again on each get(), so nothing is shared between presenters unless a binding is scoped.
 */
public final class DeeplinkResultViewModelFactory implements Factory<DeeplinkResultViewModel> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<PaymentModel> paymentModelProvider;

  private final Provider<InternalPaylibRouter> routerProvider;

  private final Provider<LaunchRequestHandler> launchRequestHandlerProvider;

  /**
   * Resolved again on each get(), like the payment model provider above, so a view model receives
   * whatever instance the binding returns at that moment.
   */
  private final Provider<PaymentStateCheckerWithRetries> paymentStateCheckerProvider;

  private final Provider<FeatureFlags> configProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  /**
   * Only stores the providers; none is called here, so constructing the factory creates none of
   * the dependencies.
   */
  public DeeplinkResultViewModelFactory(Provider<AnalyticsTracker> analyticsProvider,
      Provider<PaymentModel> paymentModelProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<LaunchRequestHandler> launchRequestHandlerProvider,
      Provider<PaymentStateCheckerWithRetries> paymentStateCheckerProvider,
      Provider<FeatureFlags> configProvider, Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.paymentModelProvider = paymentModelProvider;
    this.routerProvider = routerProvider;
    this.launchRequestHandlerProvider = launchRequestHandlerProvider;
    this.paymentStateCheckerProvider = paymentStateCheckerProvider;
    this.configProvider = configProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public DeeplinkResultViewModel get() {
    // The seven get() calls run left to right: analytics, payment model, router, launch handler,
    // state checker, feature flags, then logger factory. An exception from any of them stops the
    // rest, and no view model is returned.
    return newInstance(analyticsProvider.get(), paymentModelProvider.get(),
        routerProvider.get(), launchRequestHandlerProvider.get(), paymentStateCheckerProvider.get(), configProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static DeeplinkResultViewModelFactory create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<PaymentModel> paymentModelProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<LaunchRequestHandler> launchRequestHandlerProvider,
      Provider<PaymentStateCheckerWithRetries> paymentStateCheckerProvider,
      Provider<FeatureFlags> configProvider, Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new DeeplinkResultViewModelFactory(analyticsProvider, paymentModelProvider, routerProvider, launchRequestHandlerProvider, paymentStateCheckerProvider, configProvider, loggerFactoryProvider);
  }

  /**
   * The seven arguments are passed straight through in the same order as the
   * DeeplinkResultViewModel constructor. Several share no type, so a reordering fails to compile,
   * but adding a parameter means updating get(), create() and this method together.
   */
  public static DeeplinkResultViewModel newInstance(AnalyticsTracker analytics,
      PaymentModel paymentModel, InternalPaylibRouter router,
      LaunchRequestHandler launchRequestHandler, PaymentStateCheckerWithRetries paymentStateChecker,
      FeatureFlags config, PaylibLoggerFactory loggerFactory) {
    // Arguments reach the constructor exactly as received, with no null checks here.
    return new DeeplinkResultViewModel(analytics, paymentModel, router, launchRequestHandler, paymentStateChecker, config, loggerFactory);
  }
}
