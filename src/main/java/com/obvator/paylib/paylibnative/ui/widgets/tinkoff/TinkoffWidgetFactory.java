package com.obvator.paylib.paylibnative.ui.widgets.tinkoff;

import android.content.Context;

import com.obvator.paylib.paylibdomain.api.deeplink.DeeplinkHandler;
import com.obvator.paylib.paylibdomain.api.deeplink.PaylibDeeplinkFactory;
import com.obvator.paylib.paylibdomain.api.deeplink.interactors.DeeplinkSupportInteractor;
import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.paylibdomain.api.payment.PaymentMethodSelector;
import com.obvator.paylib.paylibdomain.api.tinkoff.interactors.TinkoffAvailabilityInteractor;
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector;
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the Tinkoff widget handler with thirteen dependencies, each held as a
 * Provider so nothing is resolved until get is called.
 */
public final class TinkoffWidgetHandlerFactory implements Factory<TinkoffWidgetHandlerImpl> {
  private final Provider<PaymentModel> paymentModelProvider;

  private final Provider<InternalPaylibRouter> routerProvider;

  private final Provider<FeatureFlags> nativeConfigProvider;

  private final Provider<PaymentWaySelector> paymentWaysProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  private final Provider<DeeplinkSupportInteractor> deeplinkSupportInteractorProvider;

  private final Provider<TinkoffAvailabilityInteractor> tinkoffAvailabilityInteractorProvider;

  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private final Provider<LaunchRequestHandler> launcherInteractorProvider;

  private final Provider<PaylibDeeplinkFactory> deeplinkFactoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PaymentMethodSelector> paymentMethodSelectorProvider;

  /**
   * Parameter order must match newInstance and the handler constructor; several neighbours share a
   * shape, so a swap would only surface as a compile error if their types differ.
   */
  public TinkoffWidgetHandlerFactory(
      Provider<PaymentModel> paymentModelProvider,
      Provider<InternalPaylibRouter> routerProvider, Provider<FeatureFlags> nativeConfigProvider,
      Provider<PaymentWaySelector> paymentWaysProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider,
      Provider<DeeplinkSupportInteractor> deeplinkSupportInteractorProvider,
      Provider<TinkoffAvailabilityInteractor> tinkoffAvailabilityInteractorProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<LaunchRequestHandler> launcherInteractorProvider,
      Provider<PaylibDeeplinkFactory> deeplinkFactoryProvider, Provider<Context> contextProvider,
      Provider<PaymentMethodSelector> paymentMethodSelectorProvider) {
    this.paymentModelProvider = paymentModelProvider;
    this.routerProvider = routerProvider;
    this.nativeConfigProvider = nativeConfigProvider;
    this.paymentWaysProvider = paymentWaysProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.deeplinkSupportInteractorProvider = deeplinkSupportInteractorProvider;
    this.tinkoffAvailabilityInteractorProvider = tinkoffAvailabilityInteractorProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    this.launcherInteractorProvider = launcherInteractorProvider;
    this.deeplinkFactoryProvider = deeplinkFactoryProvider;
    this.contextProvider = contextProvider;
    this.paymentMethodSelectorProvider = paymentMethodSelectorProvider;
  }

  @Override
  public TinkoffWidgetHandlerImpl get() {
    // Every provider is queried on every call, in the declared order, so each get yields a new
    // handler built from the current bindings; any scoping belongs to the providers.
    return newInstance(
        paymentModelProvider.get(),
        routerProvider.get(),
        nativeConfigProvider.get(),
        paymentWaysProvider.get(),
        dispatchersProvider.get(),
        loggerFactoryProvider.get(),
        deeplinkSupportInteractorProvider.get(),
        tinkoffAvailabilityInteractorProvider.get(),
        deeplinkHandlerProvider.get(),
        launcherInteractorProvider.get(),
        deeplinkFactoryProvider.get(),
        contextProvider.get(),
        paymentMethodSelectorProvider.get());
  }

  /**
   * Unlike the stateless factories above, this one captures providers and so is created anew per
   * call rather than shared.
   */
  public static TinkoffWidgetHandlerFactory create(
      Provider<PaymentModel> paymentModelProvider,
      Provider<InternalPaylibRouter> routerProvider, Provider<FeatureFlags> nativeConfigProvider,
      Provider<PaymentWaySelector> paymentWaysProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider,
      Provider<DeeplinkSupportInteractor> deeplinkSupportInteractorProvider,
      Provider<TinkoffAvailabilityInteractor> tinkoffAvailabilityInteractorProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<LaunchRequestHandler> launcherInteractorProvider,
      Provider<PaylibDeeplinkFactory> deeplinkFactoryProvider, Provider<Context> contextProvider,
      Provider<PaymentMethodSelector> paymentMethodSelectorProvider) {
    return new TinkoffWidgetHandlerFactory(
        paymentModelProvider,
        routerProvider,
        nativeConfigProvider,
        paymentWaysProvider,
        dispatchersProvider,
        loggerFactoryProvider,
        deeplinkSupportInteractorProvider,
        tinkoffAvailabilityInteractorProvider,
        deeplinkHandlerProvider,
        launcherInteractorProvider,
        deeplinkFactoryProvider,
        contextProvider,
        paymentMethodSelectorProvider);
  }

  /**
   * Direct construction path that skips the providers; arguments must follow the same order as the
   * handler constructor, for example context goes twelfth and the payment method selector last.
   */
  public static TinkoffWidgetHandlerImpl newInstance(
      PaymentModel paymentModel, InternalPaylibRouter router, FeatureFlags nativeConfig,
      PaymentWaySelector paymentWays,
      CoroutineDispatchers dispatchers, PaylibLoggerFactory loggerFactory,
      DeeplinkSupportInteractor deeplinkSupportInteractor,
      TinkoffAvailabilityInteractor tinkoffAvailabilityInteractor,
      DeeplinkHandler deeplinkHandler, LaunchRequestHandler launcherInteractor,
      PaylibDeeplinkFactory deeplinkFactory, Context context,
      PaymentMethodSelector paymentMethodSelector) {
    return new TinkoffWidgetHandlerImpl(paymentModel,
                                        router,
                                        nativeConfig,
                                        paymentWays,
                                        dispatchers,
                                        loggerFactory,
                                        deeplinkSupportInteractor,
                                        tinkoffAvailabilityInteractor,
                                        deeplinkHandler,
                                        launcherInteractor,
                                        deeplinkFactory,
                                        context,
                                        paymentMethodSelector);
  }
}
