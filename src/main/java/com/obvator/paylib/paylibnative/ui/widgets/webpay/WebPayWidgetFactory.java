/*
 * Builds WebPayWidget instances from six injected providers. get() reads each provider once per
 * call and passes the values to newInstance, which calls the widget constructor in the same
 * parameter order. create() wraps the constructor. Nothing is cached, so every get() returns a new
 * widget.
 */
package com.obvator.paylib.paylibnative.ui.widgets.webpay;

import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector;
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Fits the Dagger Factory contract, so it can serve as the Provider<WebPayWidget> of a component.
 */
public final class WebPayWidgetFactory implements Factory<WebPayWidget> {
  private final Provider<PaymentModel> paymentModelProvider;
  private final Provider<InternalPaylibRouter> routerProvider;
  private final Provider<FeatureFlags> configProvider;
  private final Provider<PaymentWaySelector> paymentWaySelectorProvider;
  private final Provider<CoroutineDispatchers> dispatchersProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public WebPayWidgetFactory(Provider<PaymentModel> paymentModelProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<FeatureFlags> configProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.paymentModelProvider = paymentModelProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.paymentWaySelectorProvider = paymentWaySelectorProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public WebPayWidget get() {
    // Each call resolves all six providers again, so whether widgets share a dependency depends on
    // how each provider is scoped.
    return newInstance(paymentModelProvider.get(), routerProvider.get(), configProvider.get(), paymentWaySelectorProvider.get(), dispatchersProvider.get(), analyticsProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static WebPayWidgetFactory create(Provider<PaymentModel> paymentModelProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<FeatureFlags> configProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new WebPayWidgetFactory(paymentModelProvider, routerProvider, configProvider, paymentWaySelectorProvider, dispatchersProvider, analyticsProvider);
  }

  /**
   * Builds the widget from ready values; get() goes through here, so both paths construct it the
   * same way.
   */
  public static WebPayWidget newInstance(PaymentModel paymentModel,
      InternalPaylibRouter router,
      FeatureFlags config,
      PaymentWaySelector paymentWaySelector,
      CoroutineDispatchers dispatchers,
      AnalyticsTracker analytics) {
    return new WebPayWidget(paymentModel, router, config, paymentWaySelector, dispatchers, analytics);
  }
}
