/*
 * Builds SbolPayWidget instances from nine injected providers. The constructor only stores the
 * providers, and none is called until get(). get() reads one value from each provider and passes
 * them, in declaration order, to the static newInstance, which calls the widget constructor.
 * create() and newInstance() let callers build the factory, or the widget, directly. Nothing is
 * cached here, so every get() returns a new SbolPayWidget.
 */
package com.obvator.paylib.paylibnative.ui.widgets.sbolpay;

import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.paylibdomain.api.payment.PaymentMethodSelector;
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;
import com.obvator.paylib.paylibnative.ui.core.sbolpay.SbolPayDeeplinkResolver;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector;
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the Dagger Factory contract, so a component can hold it as a Provider<SbolPayWidget>
 * and call get() whenever it needs a widget.
 */
public final class SbolPayWidgetFactory implements Factory<SbolPayWidget> {
  /**
   * One provider per widget dependency, kept in the same order as the parameters of the
   * constructor, create() and newInstance().
   */
  private final Provider<PaymentModel> paymentModelProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<CoroutineDispatchers> dispatchersProvider;
  private final Provider<FeatureFlags> configProvider;
  private final Provider<PaymentWaySelector> paymentWaySelectorProvider;
  private final Provider<SbolPayDeeplinkResolver> deeplinkResolverProvider;
  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;
  private final Provider<InternalPaylibRouter> routerProvider;
  private final Provider<PaymentMethodSelector> paymentMethodSelectorProvider;

  /**
   * Stores the providers without calling any of them, so a dependency that cannot be built fails
   * only at the first get().
   */
  public SbolPayWidgetFactory(Provider<PaymentModel> paymentModelProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<FeatureFlags> configProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider,
      Provider<SbolPayDeeplinkResolver> deeplinkResolverProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<PaymentMethodSelector> paymentMethodSelectorProvider) {
    this.paymentModelProvider = paymentModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.configProvider = configProvider;
    this.paymentWaySelectorProvider = paymentWaySelectorProvider;
    this.deeplinkResolverProvider = deeplinkResolverProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.routerProvider = routerProvider;
    this.paymentMethodSelectorProvider = paymentMethodSelectorProvider;
  }

  @Override
  public SbolPayWidget get() {
    // Every call asks each provider again, so whether two widgets share a dependency is decided by
    // how that provider is scoped, not by this factory.
    return newInstance(paymentModelProvider.get(), analyticsProvider.get(), dispatchersProvider.get(), configProvider.get(), paymentWaySelectorProvider.get(), deeplinkResolverProvider.get(), loggerFactoryProvider.get(), routerProvider.get(), paymentMethodSelectorProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same nine providers in the same order.
   */
  public static SbolPayWidgetFactory create(Provider<PaymentModel> paymentModelProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<FeatureFlags> configProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider,
      Provider<SbolPayDeeplinkResolver> deeplinkResolverProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<PaymentMethodSelector> paymentMethodSelectorProvider) {
    return new SbolPayWidgetFactory(paymentModelProvider, analyticsProvider, dispatchersProvider, configProvider, paymentWaySelectorProvider, deeplinkResolverProvider, loggerFactoryProvider, routerProvider, paymentMethodSelectorProvider);
  }

  /**
   * Builds a widget from ready values instead of providers; get() goes through here, so both paths
   * construct the widget the same way.
   */
  public static SbolPayWidget newInstance(PaymentModel paymentModel,
      AnalyticsTracker analytics,
      CoroutineDispatchers dispatchers,
      FeatureFlags config,
      PaymentWaySelector paymentWaySelector,
      SbolPayDeeplinkResolver deeplinkResolver,
      PaylibLoggerFactory loggerFactory,
      InternalPaylibRouter router,
      PaymentMethodSelector paymentMethodSelector) {
    return new SbolPayWidget(paymentModel, analytics, dispatchers, config, paymentWaySelector, deeplinkResolver, loggerFactory, router, paymentMethodSelector);
  }
}
