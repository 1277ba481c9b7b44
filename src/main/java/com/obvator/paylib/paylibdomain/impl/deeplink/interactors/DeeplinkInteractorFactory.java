/*
 * Supplies DeeplinkInteractor objects to Dagger, pulling an Android Context from the held provider
 * on every get() call so each request yields a fresh interactor.
 */
package com.obvator.paylib.paylibdomain.impl.deeplink.interactors;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkInteractorFactory implements Factory<DeeplinkInteractor> {
  private final Provider<Context> contextProvider;

  public DeeplinkInteractorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeeplinkInteractor get() {
    // The Context is fetched at call time, not at construction, so the provider decides which
    // Context each new interactor receives.
    return newInstance(contextProvider.get());
  }

  public static DeeplinkInteractorFactory create(Provider<Context> contextProvider) {
    return new DeeplinkInteractorFactory(contextProvider);
  }

  public static DeeplinkInteractor newInstance(Context context) {
    return new DeeplinkInteractor(context);
  }
}
