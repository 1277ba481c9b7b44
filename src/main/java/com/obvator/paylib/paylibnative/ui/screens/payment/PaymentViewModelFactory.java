/*
 * Wires the payment screen's view model from analytics, device authentication, the payment model,
 * a finish-code receiver, the router, feature flags, a PaymentMethodProvider and a
 * PaymentStateCheckerWithRetries. The constructor and create() only store providers. get()
 * resolves them and delegates to newInstance(), the one point that calls the PaymentViewModel
 * constructor. Any sharing of dependencies between view models comes from the individual provider
 * bindings, since this factory keeps no view model.
 */
package com.obvator.paylib.paylibnative.ui.screens.payment;

import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.paylibnative.ui.analytics.PaymentMethodProvider;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.common.PaymentStateCheckerWithRetries;
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;
import com.obvator.paylib.paylibnative.ui.deviceauth.DeviceAuthPresenter;
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a new PaymentViewModel per get() from eight providers.
 */
public final class PaymentViewModelFactory implements Factory<PaymentViewModel> {
  /**
   * Fields follow the constructor's parameter order. Each is final and assigned once, so a factory
   * cannot be pointed at different providers after construction.
   */
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<DeviceAuthPresenter> deviceAuthProvider;

  private final Provider<PaymentModel> paymentModelProvider;

  private final Provider<FinishCodeReceiver> finishCodeReceiverProvider;

  private final Provider<InternalPaylibRouter> routerProvider;

  private final Provider<FeatureFlags> configProvider;

  private final Provider<PaymentMethodProvider> paymentAnalyticsProvider;

  /**
   * The retrying state checker is resolved last in get(). Two view models receive the same checker
   * only if its binding hands back a shared instance.
   */
  private final Provider<PaymentStateCheckerWithRetries> paymentStateCheckerProvider;

  public PaymentViewModelFactory(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<DeviceAuthPresenter> deviceAuthProvider,
      Provider<PaymentModel> paymentModelProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<InternalPaylibRouter> routerProvider, Provider<FeatureFlags> configProvider,
      Provider<PaymentMethodProvider> paymentAnalyticsProvider,
      Provider<PaymentStateCheckerWithRetries> paymentStateCheckerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deviceAuthProvider = deviceAuthProvider;
    this.paymentModelProvider = paymentModelProvider;
    this.finishCodeReceiverProvider = finishCodeReceiverProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.paymentAnalyticsProvider = paymentAnalyticsProvider;
    this.paymentStateCheckerProvider = paymentStateCheckerProvider;
  }

  @Override
  public PaymentViewModel get() {
    // Two analytics-typed dependencies are passed: AnalyticsTracker first and PaymentMethodProvider
    // seventh. Their types differ, so a swap will not compile, but keep the order aligned with the
    // constructor.
    return newInstance(analyticsProvider.get(), deviceAuthProvider.get(), paymentModelProvider.get(), finishCodeReceiverProvider.get(), routerProvider.get(), configProvider.get(), paymentAnalyticsProvider.get(), paymentStateCheckerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eight providers in the same order. All
   * eight provider types differ, so passing them out of order fails to compile instead of silently
   * miswiring dependencies.
   */
  public static PaymentViewModelFactory create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<DeviceAuthPresenter> deviceAuthProvider,
      Provider<PaymentModel> paymentModelProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<InternalPaylibRouter> routerProvider, Provider<FeatureFlags> configProvider,
      Provider<PaymentMethodProvider> paymentAnalyticsProvider,
      Provider<PaymentStateCheckerWithRetries> paymentStateCheckerProvider) {
    return new PaymentViewModelFactory(analyticsProvider, deviceAuthProvider, paymentModelProvider, finishCodeReceiverProvider, routerProvider, configProvider, paymentAnalyticsProvider, paymentStateCheckerProvider);
  }

  /**
   * Accepts already resolved objects for use without providers. No null checks are made before the
   * constructor call, so a null argument reaches PaymentViewModel unchanged.
   */
  public static PaymentViewModel newInstance(AnalyticsTracker analytics,
      DeviceAuthPresenter deviceAuth, PaymentModel paymentModel,
      FinishCodeReceiver finishCodeReceiver, InternalPaylibRouter router, FeatureFlags config,
      PaymentMethodProvider paymentAnalytics, PaymentStateCheckerWithRetries paymentStateChecker) {
    return new PaymentViewModel(analytics, deviceAuth, paymentModel, finishCodeReceiver, router, config, paymentAnalytics, paymentStateChecker);
  }
}
