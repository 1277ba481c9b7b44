/*
 * Produces a MobileBViewModel from a finish-code receiver, a MobileBPaymentsInteractor, a router
 * and an analytics tracker. create() and the constructor only store the four providers. get()
 * resolves them and forwards to newInstance(), the single place that calls the view model
 * constructor, which also serves callers that already hold the objects. Each get() returns a new
 * view model.
 */
package com.obvator.paylib.paylibnative.ui.screens.mobileb;

import com.obvator.paylib.paylibdomain.api.mobileb.interactors.MobileBPaymentsInteractor;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileBViewModelFactory implements Factory<MobileBViewModel> {
  /**
   * The constructor does not check for null, so a null provider surfaces as a NullPointerException
   * on the first get() rather than at construction.
   */
  private final Provider<FinishCodeReceiver> finishCodeReceiverProvider;

  private final Provider<MobileBPaymentsInteractor> interactorProvider;

  private final Provider<InternalPaylibRouter> routerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public MobileBViewModelFactory(
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<MobileBPaymentsInteractor> interactorProvider,
      Provider<InternalPaylibRouter> routerProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.finishCodeReceiverProvider = finishCodeReceiverProvider;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MobileBViewModel get() {
    // Provider order here matches newInstance() and the view model constructor: receiver,
    // interactor, router, analytics.
    return newInstance(finishCodeReceiverProvider.get(), interactorProvider.get(), routerProvider.get(), analyticsProvider.get());
  }

  public static MobileBViewModelFactory create(
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<MobileBPaymentsInteractor> interactorProvider,
      Provider<InternalPaylibRouter> routerProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new MobileBViewModelFactory(finishCodeReceiverProvider, interactorProvider, routerProvider, analyticsProvider);
  }

  public static MobileBViewModel newInstance(FinishCodeReceiver finishCodeReceiver,
      MobileBPaymentsInteractor interactor, InternalPaylibRouter router,
      AnalyticsTracker analytics) {
    return new MobileBViewModel(finishCodeReceiver, interactor, router, analytics);
  }
}
