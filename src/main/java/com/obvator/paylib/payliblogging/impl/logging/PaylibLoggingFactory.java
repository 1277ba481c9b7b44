/*
 * Produces PaylibLoggerFactoryImpl, the concrete logger factory, by wrapping whatever
 * ExternalPaylibLoggerFactory the held provider returns. Each get() asks the provider again and
 * builds a new wrapper, so the external factory supplied at call time is the one wrapped.
 */
package com.obvator.paylib.payliblogging.impl.logging;

import com.obvator.paylib.payliblogging.api.logging.ExternalPaylibLoggerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaylibLoggingFactory implements Factory<PaylibLoggerFactoryImpl> {

    private final Provider<ExternalPaylibLoggerFactory> externalLoggerFactoryProvider;

    public PaylibLoggingFactory(Provider<ExternalPaylibLoggerFactory> externalLoggerFactoryProvider) {
        this.externalLoggerFactoryProvider = externalLoggerFactoryProvider;
    }

    @Override
    public PaylibLoggerFactoryImpl get() {
        return newInstance(externalLoggerFactoryProvider.get());
    }

    public static PaylibLoggingFactory create(Provider<ExternalPaylibLoggerFactory> externalLoggerFactoryProvider) {
        return new PaylibLoggingFactory(externalLoggerFactoryProvider);
    }

    /**
     * Returns the implementation type rather than an interface, so callers of this method see
     * PaylibLoggerFactoryImpl's full API.
     */
    public static PaylibLoggerFactoryImpl newInstance(ExternalPaylibLoggerFactory externalLoggerFactory) {
        return new PaylibLoggerFactoryImpl(externalLoggerFactory);
    }
}
