/*
 * Supplies PaymentSuccessViewModel instances to Dagger. Seven providers are stored at
 * construction. Each get() resolves every one of them once and passes the results, in constructor
 * order, to newInstance, which builds the view model. The factory keeps no built instance, so
 * every get() call makes a new view model; whether the dependencies themselves are shared is
 * decided by each provider.
 */
package com.obvator.paylib.paylibnative.ui.screens.paymentsuccess;

import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.paylibnative.ui.analytics.PaymentMethodProvider;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Besides the five dependencies the error screen factory also takes, this one needs coroutine
 * dispatchers and the PaymentModel.
 */
public final class PaymentSuccessViewModelFactory implements Factory<PaymentSuccessViewModel> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  /**
   * The model is read from its provider on each get(), so a view model built later receives
   * whatever model the binding yields then, not one captured when the factory was created.
   */
  private final Provider<PaymentModel> modelProvider;

  private final Provider<FinishCodeReceiver> finishCodeReceiverProvider;

  private final Provider<InternalPaylibRouter> routerProvider;

  private final Provider<FeatureFlags> configProvider;

  private final Provider<PaymentMethodProvider> analyticsEventsProvider;

  public PaymentSuccessViewModelFactory(Provider<AnalyticsTracker> analyticsProvider,
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<PaymentModel> modelProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider, Provider<InternalPaylibRouter> routerProvider,
      Provider<FeatureFlags> configProvider,
      Provider<PaymentMethodProvider> analyticsEventsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.modelProvider = modelProvider;
    this.finishCodeReceiverProvider = finishCodeReceiverProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.analyticsEventsProvider = analyticsEventsProvider;
  }

  @Override
  public PaymentSuccessViewModel get() {
    // Arguments are evaluated left to right; if a provider throws, the providers after it in this
    // list are not called and newInstance never runs.
    return newInstance(analyticsProvider.get(), dispatchersProvider.get(), modelProvider.get(), finishCodeReceiverProvider.get(), routerProvider.get(), configProvider.get(), analyticsEventsProvider.get());
  }

  public static PaymentSuccessViewModelFactory create(Provider<AnalyticsTracker> analyticsProvider,
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<PaymentModel> modelProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider, Provider<InternalPaylibRouter> routerProvider,
      Provider<FeatureFlags> configProvider,
      Provider<PaymentMethodProvider> analyticsEventsProvider) {
    return new PaymentSuccessViewModelFactory(analyticsProvider, dispatchersProvider, modelProvider, finishCodeReceiverProvider, routerProvider, configProvider, analyticsEventsProvider);
  }

  public static PaymentSuccessViewModel newInstance(AnalyticsTracker analytics,
      CoroutineDispatchers dispatchers, PaymentModel model, FinishCodeReceiver finishCodeReceiver,
      InternalPaylibRouter router, FeatureFlags config, PaymentMethodProvider analyticsEvents) {
    // The parameter order must stay in step with the PaymentSuccessViewModel constructor, and with
    // get(), which feeds this method.
    return new PaymentSuccessViewModel(analytics, dispatchers, model, finishCodeReceiver, router, config, analyticsEvents);
  }
}
