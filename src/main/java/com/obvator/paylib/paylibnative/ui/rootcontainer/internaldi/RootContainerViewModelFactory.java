/*
 * Dagger factory that builds a RootContainerViewModel from a map of view-model providers and a
 * logger factory.
 */
package com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi;

import androidx.lifecycle.ViewModel;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class RootContainerViewModelFactory implements Factory<RootContainerViewModel> {
  /**
   * Map from view-model class to a provider of that view model; this factory passes the map along
   * and calls none of the inner providers.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  public RootContainerViewModelFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.viewModelsProvider = viewModelsProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public RootContainerViewModel get() {
    // The outer providers are resolved on every get(), so each call gives a new view model with a
    // freshly fetched map and logger factory.
    return newInstance(viewModelsProvider.get(), loggerFactoryProvider.get());
  }

  public static RootContainerViewModelFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new RootContainerViewModelFactory(viewModelsProvider, loggerFactoryProvider);
  }

  /**
   * Used directly when the map and logger factory are already in hand.
   */
  public static RootContainerViewModel newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels,
      PaylibLoggerFactory loggerFactory) {
    return new RootContainerViewModel(viewModels, loggerFactory);
  }
}
