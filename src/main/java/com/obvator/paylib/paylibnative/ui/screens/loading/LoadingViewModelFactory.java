/*
 * Lets the dependency graph build LoadingViewModel from eight providers. The constructor and
 * create only store them. Each get call reads every provider once and passes the values to
 * newInstance in the view model's parameter order. Since LoadingViewModel starts its purchase load
 * in init, every instance returned by get or newInstance is already loading.
 */
package com.obvator.paylib.paylibnative.ui.screens.loading;

import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;
import com.obvator.paylib.paylibnative.ui.core.purchase.models.PurchaseModel;
import com.obvator.paylib.paylibnative.ui.core.sbolpay.SbolPayDeeplinkResolver;
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver;
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingViewModelFactory implements Factory<LoadingViewModel> {
  /**
   * Kept unread; the first read happens in get.
   */
  private final Provider<PaymentModel> paymentModelProvider;

  private final Provider<PurchaseModel> purchaseModelProvider;

  private final Provider<FinishCodeReceiver> finishCodeReceiverProvider;

  private final Provider<LaunchRequestHandler> launchRequestHandlerProvider;

  private final Provider<InternalPaylibRouter> routerProvider;

  private final Provider<FeatureFlags> configProvider;

  private final Provider<SbolPayDeeplinkResolver> sbolPayDeeplinkResolverProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  /**
   * Stores each provider in its own field for get to read later.
   */
  public LoadingViewModelFactory(Provider<PaymentModel> paymentModelProvider,
      Provider<PurchaseModel> purchaseModelProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<LaunchRequestHandler> launchRequestHandlerProvider,
      Provider<InternalPaylibRouter> routerProvider, Provider<FeatureFlags> configProvider,
      Provider<SbolPayDeeplinkResolver> sbolPayDeeplinkResolverProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.paymentModelProvider = paymentModelProvider;
    this.purchaseModelProvider = purchaseModelProvider;
    this.finishCodeReceiverProvider = finishCodeReceiverProvider;
    this.launchRequestHandlerProvider = launchRequestHandlerProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.sbolPayDeeplinkResolverProvider = sbolPayDeeplinkResolverProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public LoadingViewModel get() {
    // Argument order follows the LoadingViewModel constructor. All eight types differ, so a
    // swapped pair fails to compile rather than wiring the wrong value.
    return newInstance(paymentModelProvider.get(), purchaseModelProvider.get(), finishCodeReceiverProvider.get(), launchRequestHandlerProvider.get(), routerProvider.get(), configProvider.get(), sbolPayDeeplinkResolverProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Static form of the constructor; it reads no provider.
   */
  public static LoadingViewModelFactory create(Provider<PaymentModel> paymentModelProvider,
      Provider<PurchaseModel> purchaseModelProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<LaunchRequestHandler> launchRequestHandlerProvider,
      Provider<InternalPaylibRouter> routerProvider, Provider<FeatureFlags> configProvider,
      Provider<SbolPayDeeplinkResolver> sbolPayDeeplinkResolverProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new LoadingViewModelFactory(paymentModelProvider, purchaseModelProvider, finishCodeReceiverProvider, launchRequestHandlerProvider, routerProvider, configProvider, sbolPayDeeplinkResolverProvider, loggerFactoryProvider);
  }

  /**
   * Builds the view model from ready values without providers. Each call yields a new view model
   * with its own purchase load.
   */
  public static LoadingViewModel newInstance(PaymentModel paymentModel,
      PurchaseModel purchaseModel, FinishCodeReceiver finishCodeReceiver,
      LaunchRequestHandler launchRequestHandler, InternalPaylibRouter router, FeatureFlags config,
      SbolPayDeeplinkResolver sbolPayDeeplinkResolver, PaylibLoggerFactory loggerFactory) {
    return new LoadingViewModel(paymentModel, purchaseModel, finishCodeReceiver, launchRequestHandler, router, config, sbolPayDeeplinkResolver, loggerFactory);
  }
}
