/*
 * Produces InvoiceViewModel instances for the injection graph from eleven dependency providers.
 * The providers are captured by the constructor or create() and left untouched until get(). get()
 * resolves each one in declaration order and forwards the results to newInstance(), where the view
 * model constructor is called. Nothing is cached between calls to get().
 */
package com.obvator.paylib.paylibnative.ui.screens.invoice;

import com.obvator.paylib.paylibdomain.api.cards.CardsHolder;
import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver;
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceViewStateMapper;
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.PaymentButtonFactory;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaysStateHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for InvoiceViewModel, the widest factory here with eleven providers. get() builds
 * a new presenter each time and caches nothing.
 */
public final class InvoiceViewModelFactory implements Factory<InvoiceViewModel> {
  private final Provider<PaymentModel> paymentModelProvider;

  private final Provider<FinishCodeReceiver> finishCodeReceiverProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * The card-saving and deeplink-result factories also inject this router type into their view
   * models, each through its own provider.
   */
  private final Provider<InternalPaylibRouter> routerProvider;

  private final Provider<LaunchRequestHandler> launchRequestHandlerProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  private final Provider<InvoiceViewStateMapper> viewStateMapperProvider;

  /**
   * The button factory was itself built with a PaymentWaySelector, as PaymentButtonFactoryFactory
   * shows. The view model can therefore reach a selector both directly and through this object;
   * the two are one instance only if the selector binding is scoped.
   */
  private final Provider<PaymentButtonFactory> paymentButtonFactoryProvider;

  /**
   * The same type injected into InvoiceViewModel and PaymentButtonFactory.
   */
  private final Provider<PaymentWaySelector> paymentWaySelectorProvider;

  private final Provider<PaymentWaysStateHolder> paymentWaysStateHolderProvider;

  /**
   * The cards holder is the last argument in every list in this class. A dependency appended after
   * it must go at the end of each list to keep positions aligned.
   */
  private final Provider<CardsHolder> cardsHolderProvider;

  /**
   * Assigns the eleven providers to fields one by one without calling any of them, so constructing
   * the factory creates none of the dependencies.
   */
  public InvoiceViewModelFactory(Provider<PaymentModel> paymentModelProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<LaunchRequestHandler> launchRequestHandlerProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider,
      Provider<InvoiceViewStateMapper> viewStateMapperProvider,
      Provider<PaymentButtonFactory> paymentButtonFactoryProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider,
      Provider<PaymentWaysStateHolder> paymentWaysStateHolderProvider,
      Provider<CardsHolder> cardsHolderProvider) {
    this.paymentModelProvider = paymentModelProvider;
    this.finishCodeReceiverProvider = finishCodeReceiverProvider;
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
    this.launchRequestHandlerProvider = launchRequestHandlerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
    this.viewStateMapperProvider = viewStateMapperProvider;
    this.paymentButtonFactoryProvider = paymentButtonFactoryProvider;
    this.paymentWaySelectorProvider = paymentWaySelectorProvider;
    this.paymentWaysStateHolderProvider = paymentWaysStateHolderProvider;
    this.cardsHolderProvider = cardsHolderProvider;
  }

  @Override
  public InvoiceViewModel get() {
    // Eleven providers are resolved left to right, from payment model to cards holder. If one
    // throws, the later ones are never queried and no view model is built. Each successful call
    // produces a separate InvoiceViewModel.
    return newInstance(paymentModelProvider.get(), finishCodeReceiverProvider.get(), analyticsProvider.get(), routerProvider.get(), launchRequestHandlerProvider.get(), loggerFactoryProvider.get(), viewStateMapperProvider.get(), paymentButtonFactoryProvider.get(), paymentWaySelectorProvider.get(), paymentWaysStateHolderProvider.get(), cardsHolderProvider.get());
  }

  /**
   * Takes the same parameter order as the constructor and delegates to it unchanged.
   */
  public static InvoiceViewModelFactory create(Provider<PaymentModel> paymentModelProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<LaunchRequestHandler> launchRequestHandlerProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider,
      Provider<InvoiceViewStateMapper> viewStateMapperProvider,
      Provider<PaymentButtonFactory> paymentButtonFactoryProvider,
      Provider<PaymentWaySelector> paymentWaySelectorProvider,
      Provider<PaymentWaysStateHolder> paymentWaysStateHolderProvider,
      Provider<CardsHolder> cardsHolderProvider) {
    return new InvoiceViewModelFactory(paymentModelProvider, finishCodeReceiverProvider, analyticsProvider, routerProvider, launchRequestHandlerProvider, loggerFactoryProvider, viewStateMapperProvider, paymentButtonFactoryProvider, paymentWaySelectorProvider, paymentWaysStateHolderProvider, cardsHolderProvider);
  }

  /**
   * The parameter list mirrors the InvoiceViewModel constructor one for one. Any new dependency
   * has to be added to the fields, the constructor, create(), get() and this method, keeping the
   * same position in each.
   */
  public static InvoiceViewModel newInstance(PaymentModel paymentModel,
      FinishCodeReceiver finishCodeReceiver, AnalyticsTracker analytics,
      InternalPaylibRouter router, LaunchRequestHandler launchRequestHandler,
      PaylibLoggerFactory loggerFactory, InvoiceViewStateMapper viewStateMapper,
      PaymentButtonFactory paymentButtonFactory, PaymentWaySelector paymentWaySelector,
      PaymentWaysStateHolder paymentWaysStateHolder, CardsHolder cardsHolder) {
    // Values are forwarded in the order received. All eleven parameter types are distinct, so
    // swapping two unrelated ones fails to compile instead of wiring a dependency into the wrong
    // slot.
    return new InvoiceViewModel(paymentModel, finishCodeReceiver, analytics, router, launchRequestHandler, loggerFactory, viewStateMapper, paymentButtonFactory, paymentWaySelector, paymentWaysStateHolder, cardsHolder);
  }
}
