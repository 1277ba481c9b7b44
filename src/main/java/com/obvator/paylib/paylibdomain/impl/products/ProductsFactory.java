/*
 * Builds ProductsRepository instances for Dagger from two providers, a network client and a logger
 * factory. get() resolves both providers anew on each call and passes them to newInstance, which
 * callers can also use directly with ready objects; create() only forwards to the constructor.
 */
package com.obvator.paylib.paylibdomain.impl.products;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibpayment.api.network.products.ProductsNetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsFactory implements Factory<ProductsRepository> {

    private final Provider<ProductsNetworkClient> networkClientProvider;
    private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

    public ProductsFactory(
        Provider<ProductsNetworkClient> networkClient,
        Provider<PaylibLoggerFactory> loggerFactory
    ) {
        this.networkClientProvider = networkClient;
        this.loggerFactoryProvider = loggerFactory;
    }

    @Override
    public ProductsRepository get() {
        // Arguments are resolved left to right, network client before logger factory, and no
        // result is cached, so repeated calls build separate repositories.
        return newInstance(networkClientProvider.get(), loggerFactoryProvider.get());
    }

    public static ProductsFactory create(
        Provider<ProductsNetworkClient> networkClient,
        Provider<PaylibLoggerFactory> loggerFactory
    ) {
        return new ProductsFactory(networkClient, loggerFactory);
    }

    public static ProductsRepository newInstance(ProductsNetworkClient networkClient,
                                                 PaylibLoggerFactory loggerFactory) {
        return new ProductsRepository(networkClient, loggerFactory);
    }
}
