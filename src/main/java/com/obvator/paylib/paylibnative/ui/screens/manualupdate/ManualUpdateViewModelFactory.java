/*
 * Builds a ManualUpdateViewModel from a router, payment model, feature flags, finish-code receiver
 * and logger factory, each held as a Provider. The constructor or create() stores the five
 * providers. Each get() then resolves every provider once and hands the results to newInstance(),
 * which calls the view model constructor. Nothing is cached, so each get() yields a new view
 * model.
 */
package com.obvator.paylib.paylibnative.ui.screens.manualupdate;

import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces ManualUpdateViewModel, and a fresh one on every
 * get().
 */
public final class ManualUpdateViewModelFactory implements Factory<ManualUpdateViewModel> {
  /**
   * Providers are read only inside get(), so a provider that cannot supply its value fails at that
   * point, not when the factory is built.
   */
  private final Provider<InternalPaylibRouter> routerProvider;

  private final Provider<PaymentModel> paymentModelProvider;

  private final Provider<FeatureFlags> configProvider;

  private final Provider<FinishCodeReceiver> finishCodeReceiverProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  public ManualUpdateViewModelFactory(
      Provider<InternalPaylibRouter> routerProvider,
      Provider<PaymentModel> paymentModelProvider,
      Provider<FeatureFlags> configProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.routerProvider = routerProvider;
    this.paymentModelProvider = paymentModelProvider;
    this.configProvider = configProvider;
    this.finishCodeReceiverProvider = finishCodeReceiverProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ManualUpdateViewModel get() {
    // Arguments are resolved left to right in the view model constructor's order. A provider that
    // returns a fresh object gives each view model its own copy, while a scoped one is shared
    // between them.
    return newInstance(routerProvider.get(), paymentModelProvider.get(), configProvider.get(), finishCodeReceiverProvider.get(), loggerFactoryProvider.get());
  }

  public static ManualUpdateViewModelFactory create(
      Provider<InternalPaylibRouter> routerProvider,
      Provider<PaymentModel> paymentModelProvider,
      Provider<FeatureFlags> configProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new ManualUpdateViewModelFactory(routerProvider, paymentModelProvider, configProvider, finishCodeReceiverProvider, loggerFactoryProvider);
  }

  public static ManualUpdateViewModel newInstance(InternalPaylibRouter router,
      PaymentModel paymentModel, FeatureFlags config, FinishCodeReceiver finishCodeReceiver,
      PaylibLoggerFactory loggerFactory) {
    return new ManualUpdateViewModel(router, paymentModel, config, finishCodeReceiver, loggerFactory);
  }
}
