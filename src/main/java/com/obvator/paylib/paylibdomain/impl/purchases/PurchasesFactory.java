/*
 * Mirrors the products wiring for purchases: a network client provider and a logger factory
 * provider are held, and each get() pulls one value from each and constructs a new
 * PurchasesRepository through newInstance. Code that already has both objects can call newInstance
 * directly and skip the providers.
 */
package com.obvator.paylib.paylibdomain.impl.purchases;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibpayment.api.network.purchases.PurchasesNetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasesFactory implements Factory<PurchasesRepository> {

    private final Provider<PurchasesNetworkClient> networkClientProvider;
    private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

    public PurchasesFactory(
        Provider<PurchasesNetworkClient> networkClient,
        Provider<PaylibLoggerFactory> loggerFactory
    ) {
        this.networkClientProvider = networkClient;
        this.loggerFactoryProvider = loggerFactory;
    }

    @Override
    public PurchasesRepository get() {
        // Nothing is cached here, so two calls return two distinct repositories.
        return newInstance(networkClientProvider.get(), loggerFactoryProvider.get());
    }

    public static PurchasesFactory create(
        Provider<PurchasesNetworkClient> networkClient,
        Provider<PaylibLoggerFactory> loggerFactory
    ) {
        return new PurchasesFactory(networkClient, loggerFactory);
    }

    /**
     * newInstance adds no checks; both arguments pass straight to the PurchasesRepository
     * constructor.
     */
    public static PurchasesRepository newInstance(PurchasesNetworkClient networkClient,
                                                  PaylibLoggerFactory paylibLoggerFactory) {
        return new PurchasesRepository(networkClient, paylibLoggerFactory);
    }
}
