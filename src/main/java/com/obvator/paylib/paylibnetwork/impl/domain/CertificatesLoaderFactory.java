/*
 * Dagger factory that builds a certificates loader from an Android Context and a logger factory.
 * create stores both providers in a new factory. Each get resolves them and hands the pair to
 * newInstance, which constructs a fresh loader; nothing is cached here.
 */
package com.obvator.paylib.paylibnetwork.impl.domain;

import android.content.Context;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificatesLoaderFactory implements Factory<CertificatesLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  public CertificatesLoaderFactory(Provider<Context> contextProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.contextProvider = contextProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public CertificatesLoader get() {
    // The context is resolved before the logger factory; if either provider throws, no loader is
    // built.
    return newInstance(contextProvider.get(), loggerFactoryProvider.get());
  }

  public static CertificatesLoaderFactory create(Provider<Context> contextProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new CertificatesLoaderFactory(contextProvider, loggerFactoryProvider);
  }

  public static CertificatesLoader newInstance(Context context, PaylibLoggerFactory loggerFactory) {
    return new CertificatesLoader(context, loggerFactory);
  }
}
