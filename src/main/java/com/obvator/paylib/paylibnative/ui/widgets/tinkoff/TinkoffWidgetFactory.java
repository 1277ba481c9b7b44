/*
 * Supplies the payment widget in this package to Dagger from thirteen collaborators: payment
 * model, internal router, feature flags, payment way and payment method selectors, coroutine
 * dispatchers, logger factory, deeplink support, availability interactor, deeplink handler, launch
 * request handler, deeplink factory and Android context. create captures providers for all of
 * them, and get resolves them and passes the values through newInstance. newInstance is the one
 * place in this class that calls the widget constructor, and it can also be called directly with
 * ready objects. The providers are fixed at construction and are the only state, so factory
 * instances share nothing with each other.
 */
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
 * Dagger factory for the Tinkoff widget with thirteen dependencies, each held as a
 * Provider so nothing is resolved until get is called.
 */
public final class TinkoffWidgetFactory implements Factory<TinkoffWidget> {
  private final Provider<PaymentModel> paymentModelProvider;

  /**
   * The router is the internal router type and becomes the widget's second constructor argument
   * unchanged.
   */
  private final Provider<InternalPaylibRouter> routerProvider;

  /**
   * Declared as FeatureFlags but passed into the parameter that newInstance names config, third in
   * order.
   */
  private final Provider<FeatureFlags> configProvider;

  private final Provider<PaymentWaySelector> paymentWaySelectorProvider;

  /**
   * Dispatchers are handed over as-is; this factory starts no work on them itself.
   */
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  private final Provider<DeeplinkSupportInteractor> deeplinkSupportInteractorProvider;

  private final Provider<TinkoffAvailabilityInteractor> tinkoffAvailabilityInteractorProvider;

  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private final Provider<LaunchRequestHandler> launchRequestHandlerProvider;

  private final Provider<PaylibDeeplinkFactory> deeplinkFactoryProvider;

  /**
   * The Android Context is resolved on each get like every other dependency; which context it is
   * depends entirely on the binding behind the provider.
   */
  private final Provider<Context> contextProvider;

  /**
   * Last provider, matching the final parameter of both newInstance and the widget constructor.
   */
  private final Provider<PaymentMethodSelector> paymentMethodSelectorProvider;

  /**
   * Parameter order must match newInstance and the widget constructor; several neighbours share a
   * shape, so a swap would only surface as a compile error if their types differ.
   */
  public TinkoffWidgetFactory(
      Provider<PaymentModel> paymentModelProvider,
      Provider<InternalPaylibRouter> routerProvider, Provider<FeatureFlags> configProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider,
      Provider<DeeplinkSupportInteractor> deeplinkSupportInteractorProvider,
      Provider<TinkoffAvailabilityInteractor> tinkoffAvailabilityInteractorProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<LaunchRequestHandler> launchRequestHandlerProvider,
      Provider<PaylibDeeplinkFactory> deeplinkFactoryProvider, Provider<Context> contextProvider,
      Provider<PaymentMethodSelector> paymentMethodSelectorProvider) {
    // These assignments only store the providers: none is called and none is checked for null. A
    // null provider therefore causes a NullPointerException only later, when get runs.
    this.paymentModelProvider = paymentModelProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.paymentWaySelectorProvider = paymentWaySelectorProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.deeplinkSupportInteractorProvider = deeplinkSupportInteractorProvider;
    this.tinkoffAvailabilityInteractorProvider = tinkoffAvailabilityInteractorProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    this.launchRequestHandlerProvider = launchRequestHandlerProvider;
    this.deeplinkFactoryProvider = deeplinkFactoryProvider;
    this.contextProvider = contextProvider;
    this.paymentMethodSelectorProvider = paymentMethodSelectorProvider;
  }

  /**
   * Java evaluates all thirteen arguments left to right before newInstance runs. An exception from
   * any provider therefore escapes get before a widget is constructed, and providers later in the
   * list are never called.
   */
  @Override
  public TinkoffWidget get() {
    // Every provider is queried on every call, in the declared order, so each get yields a new
    // widget built from the current bindings; any scoping belongs to the providers.
    return newInstance(
        paymentModelProvider.get(),
        routerProvider.get(),
        configProvider.get(),
        paymentWaySelectorProvider.get(),
        dispatchersProvider.get(),
        loggerFactoryProvider.get(),
        deeplinkSupportInteractorProvider.get(),
        tinkoffAvailabilityInteractorProvider.get(),
        deeplinkHandlerProvider.get(),
        launchRequestHandlerProvider.get(),
        deeplinkFactoryProvider.get(),
        contextProvider.get(),
        paymentMethodSelectorProvider.get());
  }

  /**
   * Captures providers only, in a new factory per call; nothing is resolved until get().
   */
  public static TinkoffWidgetFactory create(
      Provider<PaymentModel> paymentModelProvider,
      Provider<InternalPaylibRouter> routerProvider, Provider<FeatureFlags> configProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider,
      Provider<DeeplinkSupportInteractor> deeplinkSupportInteractorProvider,
      Provider<TinkoffAvailabilityInteractor> tinkoffAvailabilityInteractorProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<LaunchRequestHandler> launchRequestHandlerProvider,
      Provider<PaylibDeeplinkFactory> deeplinkFactoryProvider, Provider<Context> contextProvider,
      Provider<PaymentMethodSelector> paymentMethodSelectorProvider) {
    // Passes the providers straight through in constructor order. create and the constructor take
    // identical parameter lists, so any change to one must be made to the other.
    return new TinkoffWidgetFactory(
        paymentModelProvider,
        routerProvider,
        configProvider,
        paymentWaySelectorProvider,
        dispatchersProvider,
        loggerFactoryProvider,
        deeplinkSupportInteractorProvider,
        tinkoffAvailabilityInteractorProvider,
        deeplinkHandlerProvider,
        launchRequestHandlerProvider,
        deeplinkFactoryProvider,
        contextProvider,
        paymentMethodSelectorProvider);
  }

  /**
   * Direct construction path that skips the providers; arguments must follow the same order as the
   * widget constructor, for example context goes twelfth and the payment method selector last.
   */
  public static TinkoffWidget newInstance(
      PaymentModel paymentModel, InternalPaylibRouter router, FeatureFlags config,
      PaymentWaySelector paymentWaySelector,
      CoroutineDispatchers dispatchers, PaylibLoggerFactory loggerFactory,
      DeeplinkSupportInteractor deeplinkSupportInteractor,
      TinkoffAvailabilityInteractor tinkoffAvailabilityInteractor,
      DeeplinkHandler deeplinkHandler, LaunchRequestHandler launchRequestHandler,
      PaylibDeeplinkFactory deeplinkFactory, Context context,
      PaymentMethodSelector paymentMethodSelector) {
    // The argument order here defines the order that get and the constructor above mirror. Adding
    // or reordering a dependency must touch all four parameter lists in this class, or it will
    // compile only when adjacent types happen to match.
    return new TinkoffWidget(paymentModel,
                                        router,
                                        config,
                                        paymentWaySelector,
                                        dispatchers,
                                        loggerFactory,
                                        deeplinkSupportInteractor,
                                        tinkoffAvailabilityInteractor,
                                        deeplinkHandler,
                                        launchRequestHandler,
                                        deeplinkFactory,
                                        context,
                                        paymentMethodSelector);
  }
}
