/*
 * Dagger factory for BanksViewModel, which takes analytics, feature flags, an Android Context, a
 * banks interactor, an interactor for opening bank apps, a finish-code receiver, the internal
 * router and a logger factory. create only stores the providers, get resolves them, and
 * newInstance passes the results to the constructor.
 */
package com.obvator.paylib.paylibnative.ui.screens.banks;

import android.content.Context;

import com.obvator.paylib.paylibdomain.api.sbp.interactors.BanksInteractor;
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;
import com.obvator.paylib.paylibnative.ui.core.interactors.sbp.OpenBankAppInteractor;
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BanksViewModel from eight providers; a new presenter is made, and every dependency
 * fetched, on each get().
 */
public final class BanksViewModelFactory implements Factory<BanksViewModel> {
  /**
   * Each field is a Provider rather than the dependency itself, so one factory can serve many
   * get() calls with freshly resolved values.
   */
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<FeatureFlags> configProvider;

  /**
   * Context is fetched per get() like the rest; which Context arrives is decided by how this
   * provider is bound.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BanksInteractor> interactorProvider;

  private final Provider<OpenBankAppInteractor> sbpInteractorProvider;

  private final Provider<FinishCodeReceiver> finishCodeReceiverProvider;

  private final Provider<InternalPaylibRouter> routerProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  public BanksViewModelFactory(Provider<AnalyticsTracker> analyticsProvider,
      Provider<FeatureFlags> configProvider, Provider<Context> contextProvider,
      Provider<BanksInteractor> interactorProvider,
      Provider<OpenBankAppInteractor> sbpInteractorProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.sbpInteractorProvider = sbpInteractorProvider;
    this.finishCodeReceiverProvider = finishCodeReceiverProvider;
    this.routerProvider = routerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public BanksViewModel get() {
    // Providers are read left to right in argument order; if one throws, the later ones are not
    // read and no view model is built.
    return newInstance(analyticsProvider.get(), configProvider.get(), contextProvider.get(), interactorProvider.get(), sbpInteractorProvider.get(), finishCodeReceiverProvider.get(), routerProvider.get(), loggerFactoryProvider.get());
  }

  public static BanksViewModelFactory create(Provider<AnalyticsTracker> analyticsProvider,
      Provider<FeatureFlags> configProvider, Provider<Context> contextProvider,
      Provider<BanksInteractor> interactorProvider,
      Provider<OpenBankAppInteractor> sbpInteractorProvider,
      Provider<FinishCodeReceiver> finishCodeReceiverProvider,
      Provider<InternalPaylibRouter> routerProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    // Only wraps the providers; no dependency is resolved here, so a provider that would fail does
    // so at the first get().
    return new BanksViewModelFactory(analyticsProvider, configProvider, contextProvider, interactorProvider, sbpInteractorProvider, finishCodeReceiverProvider, routerProvider, loggerFactoryProvider);
  }

  /**
   * Arguments go to the BanksViewModel constructor in the order they arrive; since all eight types
   * differ, swapping two here or in get() would not compile.
   */
  public static BanksViewModel newInstance(AnalyticsTracker analytics, FeatureFlags config,
      Context context, BanksInteractor interactor, OpenBankAppInteractor sbpInteractor,
      FinishCodeReceiver finishCodeReceiver, InternalPaylibRouter router,
      PaylibLoggerFactory loggerFactory) {
    return new BanksViewModel(analytics, config, context, interactor, sbpInteractor, finishCodeReceiver, router, loggerFactory);
  }
}
