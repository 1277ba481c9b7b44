/*
 * Supplies SubscriptionsRepository instances to the dependency graph from four providers: the
 * subscriptions API, the API network client, JSON format and logger factory. The constructor
 * stores the providers. get() reads each one and delegates to newInstance(), which calls the
 * repository constructor with the arguments in the same order.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.subscriptions;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.data.ApiNetworkClient;
import com.obvator.paylib.paylibpayment.impl.domain.network.json.JsonFormatProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SubscriptionsRepository per get(); unlike the products and purchases clients it
 * takes no PaymentInfoProvider.
 */
public final class SubscriptionsRepositoryFactory implements Factory<SubscriptionsRepository> {
  /**
   * Resolved anew on every get(), so repositories share an API object only if this provider caches
   * it.
   */
  private final Provider<SubscriptionsApi> apiProvider;

  private final Provider<ApiNetworkClient> dataSourceProvider;

  private final Provider<JsonFormatProvider> jsonParserProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  public SubscriptionsRepositoryFactory(Provider<SubscriptionsApi> apiProvider, Provider<ApiNetworkClient> dataSourceProvider, Provider<JsonFormatProvider> jsonParserProvider, Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.apiProvider = apiProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public SubscriptionsRepository get() {
    // Argument order must match newInstance's parameters; a failure in any provider aborts the
    // call before a repository exists.
    return newInstance(apiProvider.get(), dataSourceProvider.get(), jsonParserProvider.get(), loggerFactoryProvider.get());
  }

  public static SubscriptionsRepositoryFactory create(Provider<SubscriptionsApi> apiProvider, Provider<ApiNetworkClient> dataSourceProvider, Provider<JsonFormatProvider> jsonParserProvider, Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new SubscriptionsRepositoryFactory(apiProvider, dataSourceProvider, jsonParserProvider, loggerFactoryProvider);
  }

  /**
   * Builds the repository directly for callers that already hold all four values.
   */
  public static SubscriptionsRepository newInstance(SubscriptionsApi api, ApiNetworkClient dataSource, JsonFormatProvider jsonParser, PaylibLoggerFactory loggerFactory) {
    return new SubscriptionsRepository(api, dataSource, jsonParser, loggerFactory);
  }
}
