/*
 * Builds a ProductsNetworkClientImpl for dependency injection from five providers: the products
 * API, the API network client, payment info, JSON format and logger factory. The constructor only
 * stores the providers. Each get() reads one value from every provider at that moment and passes
 * them to newInstance(), so every call creates a new client. Whether the injected parts are shared
 * between clients depends only on how the passed providers cache.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.products;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibpayment.impl.domain.info.PaymentInfoProvider;
import com.obvator.paylib.paylibpayment.impl.domain.network.data.ApiNetworkClient;
import com.obvator.paylib.paylibpayment.impl.domain.network.json.JsonFormatProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsNetworkClientFactory implements Factory<ProductsNetworkClientImpl> {
  /**
   * Providers are kept instead of values so each dependency is resolved on every get(), not when
   * the factory is built.
   */
  private final Provider<ProductsApi> productsApiProvider;

  private final Provider<ApiNetworkClient> dataSourceProvider;

  private final Provider<PaymentInfoProvider> infoProvider;

  private final Provider<JsonFormatProvider> jsonParserProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  public ProductsNetworkClientFactory(Provider<ProductsApi> productsApiProvider, Provider<ApiNetworkClient> dataSourceProvider, Provider<PaymentInfoProvider> infoProvider, Provider<JsonFormatProvider> jsonParserProvider, Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.productsApiProvider = productsApiProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.infoProvider = infoProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ProductsNetworkClientImpl get() {
    // Providers are read in constructor order; one that throws stops the call before any client is
    // constructed.
    return newInstance(productsApiProvider.get(), dataSourceProvider.get(), infoProvider.get(), jsonParserProvider.get(), loggerFactoryProvider.get());
  }

  public static ProductsNetworkClientFactory create(Provider<ProductsApi> productsApiProvider, Provider<ApiNetworkClient> dataSourceProvider, Provider<PaymentInfoProvider> infoProvider, Provider<JsonFormatProvider> jsonParserProvider, Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new ProductsNetworkClientFactory(productsApiProvider, dataSourceProvider, infoProvider, jsonParserProvider, loggerFactoryProvider);
  }

  /**
   * Lets callers that already hold all five values build a client without going through any
   * providers.
   */
  public static ProductsNetworkClientImpl newInstance(ProductsApi productsApi, ApiNetworkClient dataSource, PaymentInfoProvider infoProvider, JsonFormatProvider jsonParser, PaylibLoggerFactory loggerFactory) {
    return new ProductsNetworkClientImpl(productsApi, dataSource, infoProvider, jsonParser, loggerFactory);
  }
}
