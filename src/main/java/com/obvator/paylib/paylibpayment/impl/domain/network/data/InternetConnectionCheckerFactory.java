/*
 * Creates an InternetConnectionChecker from an Android Context obtained through a provider; each
 * get() asks the provider for the Context and builds a new checker.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InternetConnectionCheckerFactory implements Factory<InternetConnectionChecker> {
  private final Provider<Context> contextProvider;

  public InternetConnectionCheckerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InternetConnectionChecker get() {
    // The Context is fetched per call, so each checker receives whichever Context the provider
    // returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static InternetConnectionCheckerFactory create(Provider<Context> contextProvider) {
    return new InternetConnectionCheckerFactory(contextProvider);
  }

  public static InternetConnectionChecker newInstance(Context context) {
    return new InternetConnectionChecker(context);
  }
}
