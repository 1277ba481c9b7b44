/*
 * Assembles a MobileConfirmViewModel from an Android Context, a MoblieBOtpCodeInteractor, a
 * finish-code receiver, a router, a MobileConfirmViewState and an analytics tracker. The
 * constructor or create() stores the six providers. get() resolves all six in one call and passes
 * them to newInstance(), which invokes the view model constructor. No view model is cached here.
 */
package com.obvator.paylib.paylibnative.ui.screens.mobileconfirm;

import android.content.Context;

import com.obvator.paylib.paylibdomain.api.mobileb.interactors.MoblieBOtpCodeInteractor;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileConfirmViewModelFactory implements Factory<MobileConfirmViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MoblieBOtpCodeInteractor> interactorProvider;

  private final Provider<FinishCodeReceiver> finishCodeReceiverProvider;

  private final Provider<InternalPaylibRouter> routerProvider;

  /**
   * The view state comes through its own provider. Whether successive view models share one state
   * object or get separate ones is decided by that provider's binding, not by this factory.
   */
  private final Provider<MobileConfirmViewState> viewStateProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public MobileConfirmViewModelFactory(
      Provider<Context> contextProvider, Provider<MoblieBOtpCodeInteractor> interactorProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<MobileConfirmViewState> viewStateProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.finishCodeReceiverProvider = finishCodeReceiverProvider;
    this.routerProvider = routerProvider;
    this.viewStateProvider = viewStateProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MobileConfirmViewModel get() {
    // All six providers are resolved on each call, including the Context one. The order matches
    // newInstance(), starting with the context and ending with analytics.
    return newInstance(contextProvider.get(), interactorProvider.get(), finishCodeReceiverProvider.get(), routerProvider.get(), viewStateProvider.get(), analyticsProvider.get());
  }

  public static MobileConfirmViewModelFactory create(
      Provider<Context> contextProvider, Provider<MoblieBOtpCodeInteractor> interactorProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<MobileConfirmViewState> viewStateProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new MobileConfirmViewModelFactory(contextProvider, interactorProvider, finishCodeReceiverProvider, routerProvider, viewStateProvider, analyticsProvider);
  }

  /**
   * Lets callers supply ready objects and skip the providers; this is the only place the view
   * model constructor is called.
   */
  public static MobileConfirmViewModel newInstance(Context context,
      MoblieBOtpCodeInteractor interactor, FinishCodeReceiver finishCodeReceiver,
      InternalPaylibRouter router, MobileConfirmViewState viewState,
      AnalyticsTracker analytics) {
    return new MobileConfirmViewModel(context, interactor, finishCodeReceiver, router, viewState, analytics);
  }
}
