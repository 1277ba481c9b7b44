/*
 * Dagger factory that assembles a BistroWidget from six providers. Each get() asks every provider
 * for one value and passes them to newInstance, which calls the constructor directly, so every
 * call returns a new widget. create() only wraps the providers in a factory. The factory keeps no
 * widget between calls, so any reuse of one widget is up to whoever holds the factory.
 */
package com.obvator.paylib.paylibnative.ui.widgets.bistro;

import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector;
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BistroWidgetFactory implements Factory<BistroWidget> {
  /**
   * Providers stay unresolved; none is asked for a value until get() runs.
   */
  private final Provider<PaymentModel> paymentModelProvider;
  private final Provider<InternalPaylibRouter> routerProvider;
  private final Provider<FeatureFlags> configProvider;
  private final Provider<PaymentWaySelector> paymentWaySelectorProvider;
  private final Provider<CoroutineDispatchers> dispatchersProvider;
  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  /**
   * Only stores the providers; no dependency is fetched here.
   */
  public BistroWidgetFactory(Provider<PaymentModel> paymentModelProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<FeatureFlags> configProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.paymentModelProvider = paymentModelProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.paymentWaySelectorProvider = paymentWaySelectorProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public BistroWidget get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order,
    // each once per call.
    return newInstance(paymentModelProvider.get(), routerProvider.get(), configProvider.get(), paymentWaySelectorProvider.get(), dispatchersProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers.
   */
  public static BistroWidgetFactory create(Provider<PaymentModel> paymentModelProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<FeatureFlags> configProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new BistroWidgetFactory(paymentModelProvider, routerProvider, configProvider, paymentWaySelectorProvider, dispatchersProvider, loggerFactoryProvider);
  }

  /**
   * For callers that already hold the dependencies: skips the providers and builds a new widget on
   * each call.
   */
  public static BistroWidget newInstance(PaymentModel paymentModel,
      InternalPaylibRouter router,
      FeatureFlags config,
      PaymentWaySelector paymentWaySelector,
      CoroutineDispatchers dispatchers,
      PaylibLoggerFactory loggerFactory) {
    return new BistroWidget(paymentModel, router, config, paymentWaySelector, dispatchers, loggerFactory);
  }
}
