package com.obvator.paylib.paylibdomain.impl.purchases;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibpayment.api.network.purchases.PurchasesNetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PurchasesRepository from a network client and a logger factory.
 */
public final class PurchasesFactory implements Factory<PurchasesRepository> {

    private final Provider<PurchasesNetworkClient> networkClientProvider;
    /**
     * Despite its name, this provider supplies the PaylibLoggerFactory.
     */
    private final Provider<PaylibLoggerFactory> tagLoggerProvider;

    public PurchasesFactory(
        Provider<PurchasesNetworkClient> networkClient,
        Provider<PaylibLoggerFactory> tagLogger
    ) {
        this.networkClientProvider = networkClient;
        this.tagLoggerProvider = tagLogger;
    }

    @Override
    public PurchasesRepository get() {
        // A new repository is built per call; whether dependencies are shared depends on how the
        // providers are scoped.
        return newInstance(networkClientProvider.get(), tagLoggerProvider.get());
    }

    public static PurchasesFactory create(
        Provider<PurchasesNetworkClient> networkClient,
        Provider<PaylibLoggerFactory> tagLogger
    ) {
        return new PurchasesFactory(networkClient, tagLogger);
    }

    /**
     * Argument order must match the PurchasesRepository constructor.
     */
    public static PurchasesRepository newInstance(PurchasesNetworkClient networkClient,
                                                  PaylibLoggerFactory paylibLoggerFactory) {
        return new PurchasesRepository(networkClient, paylibLoggerFactory);
    }
}
