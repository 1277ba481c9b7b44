/*
 * Supplies SbolInteractor objects from an Android Context provider; each get() reads the Context
 * again and builds a new interactor via the static newInstance.
 */
package com.obvator.paylib.paylibdomain.impl.sbol.interactors;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SbolInteractorFactory implements Factory<SbolInteractor> {
  private final Provider<Context> contextProvider;

  public SbolInteractorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SbolInteractor get() {
    return newInstance(contextProvider.get());
  }

  public static SbolInteractorFactory create(Provider<Context> contextProvider) {
    return new SbolInteractorFactory(contextProvider);
  }

  /**
   * Static entry point that lets callers already holding a Context construct an interactor without
   * a provider.
   */
  public static SbolInteractor newInstance(Context context) {
    return new SbolInteractor(context);
  }
}
