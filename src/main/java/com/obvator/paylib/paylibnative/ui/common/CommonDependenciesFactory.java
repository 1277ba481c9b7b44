/*
 * Each get() reads the current feature flags and logger factory from their providers and passes
 * them, flags first, to newInstance, producing a new CommonDependencies per call. Construction and
 * create() store the providers without touching them, so they are not resolved until the first
 * get().
 */
package com.obvator.paylib.paylibnative.ui.common;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CommonDependencies from feature flags and the logger factory.
 */
public final class CommonDependenciesFactory implements Factory<CommonDependencies> {
    private final Provider<FeatureFlags> configProvider;
    private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

    public CommonDependenciesFactory(
        Provider<FeatureFlags> config,
        Provider<PaylibLoggerFactory> loggerFactory
    ) {
        this.configProvider = config;
        this.loggerFactoryProvider = loggerFactory;
    }

    @Override
    public CommonDependencies get() {
        // FeatureFlags goes first and PaylibLoggerFactory second, the order CommonDependencies'
        // constructor takes them in.
        return newInstance(configProvider.get(), loggerFactoryProvider.get());
    }

    public static CommonDependenciesFactory create(
        Provider<FeatureFlags> config,
        Provider<PaylibLoggerFactory> loggerFactory
    ) {
        return new CommonDependenciesFactory(config, loggerFactory);
    }

    public static CommonDependencies newInstance(FeatureFlags config, PaylibLoggerFactory loggerFactory) {
        return new CommonDependencies(config, loggerFactory);
    }
}
