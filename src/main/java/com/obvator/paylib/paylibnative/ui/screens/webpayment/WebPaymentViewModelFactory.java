/*
 * Produces WebPaymentViewModel instances for Dagger from eight providers. The constructor and the
 * static create() only store the providers. get() resolves each provider, left to right, and hands
 * the values to newInstance, which calls the view model constructor with the same eight arguments
 * in the same order. Of all the factories here, only this one takes the payment state checker with
 * retries and the payment method selector.
 */
package com.obvator.paylib.paylibnative.ui.screens.webpayment;

import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.paylibdomain.api.payment.PaymentMethodSelector;
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.common.PaymentStateCheckerWithRetries;
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory holds no created instance, so two get() calls yield two distinct view models.
 */
public final class WebPaymentViewModelFactory implements Factory<WebPaymentViewModel> {
  private final Provider<PaymentModel> modelProvider;

  private final Provider<FinishCodeReceiver> finishCodeReceiverProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<InternalPaylibRouter> routerProvider;

  /**
   * Only the provider is stored; any retry behaviour belongs to the checker instance the binding
   * returns, and this factory passes that instance through untouched.
   */
  private final Provider<PaymentStateCheckerWithRetries> paymentStateCheckerProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<PaymentMethodSelector> paymentMethodSelectorProvider;

  public WebPaymentViewModelFactory(Provider<PaymentModel> modelProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<PaymentStateCheckerWithRetries> paymentStateCheckerProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<PaymentMethodSelector> paymentMethodSelectorProvider) {
    this.modelProvider = modelProvider;
    this.finishCodeReceiverProvider = finishCodeReceiverProvider;
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
    this.paymentStateCheckerProvider = paymentStateCheckerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.paymentMethodSelectorProvider = paymentMethodSelectorProvider;
  }

  @Override
  public WebPaymentViewModel get() {
    // The argument order here must match newInstance's parameter list, which in turn mirrors the
    // WebPaymentViewModel constructor; a reorder in one place has to be repeated in the other two.
    return newInstance(modelProvider.get(), finishCodeReceiverProvider.get(), analyticsProvider.get(), routerProvider.get(), paymentStateCheckerProvider.get(), loggerFactoryProvider.get(), dispatchersProvider.get(), paymentMethodSelectorProvider.get());
  }

  public static WebPaymentViewModelFactory create(Provider<PaymentModel> modelProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<PaymentStateCheckerWithRetries> paymentStateCheckerProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<PaymentMethodSelector> paymentMethodSelectorProvider) {
    // Like the constructor, create() calls none of the providers, so building the factory resolves
    // no dependency.
    return new WebPaymentViewModelFactory(modelProvider, finishCodeReceiverProvider, analyticsProvider, routerProvider, paymentStateCheckerProvider, loggerFactoryProvider, dispatchersProvider, paymentMethodSelectorProvider);
  }

  public static WebPaymentViewModel newInstance(PaymentModel model,
      FinishCodeReceiver finishCodeReceiver, AnalyticsTracker analytics,
      InternalPaylibRouter router, PaymentStateCheckerWithRetries paymentStateChecker,
      PaylibLoggerFactory loggerFactory, CoroutineDispatchers dispatchers,
      PaymentMethodSelector paymentMethodSelector) {
    // newInstance is public and static, so the view model can be built from ready values without
    // any Provider.
    return new WebPaymentViewModel(model, finishCodeReceiver, analytics, router, paymentStateChecker, loggerFactory, dispatchers, paymentMethodSelector);
  }
}
