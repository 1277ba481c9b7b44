/*
 * Assembles an ApplicationsService from four dependencies: a helper, the API network client, the
 * JSON format provider and the logger factory. Callers build the factory with create() or the
 * constructor, which hold providers rather than objects. Each get() resolves all four providers in
 * a fixed order and passes the results to newInstance(), the one place that calls the service
 * constructor. Whether repeated get() calls share dependency objects depends only on what each
 * provider returns.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.applications;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.data.ApiNetworkClient;
import com.obvator.paylib.paylibpayment.impl.domain.network.json.JsonFormatProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationsServiceFactory implements Factory<ApplicationsService> {
  private final Provider<ApplicationsHelper> helperProvider;

  private final Provider<ApiNetworkClient> apiNetworkClientProvider;

  private final Provider<JsonFormatProvider> jsonFormatProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  public ApplicationsServiceFactory(Provider<ApplicationsHelper> helperProvider,
      Provider<ApiNetworkClient> apiNetworkClientProvider,
      Provider<JsonFormatProvider> jsonFormatProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.helperProvider = helperProvider;
    this.apiNetworkClientProvider = apiNetworkClientProvider;
    this.jsonFormatProvider = jsonFormatProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ApplicationsService get() {
    // Providers are resolved at call time, not at construction, so each new service receives
    // whatever the four providers return at that moment.
    return newInstance(helperProvider.get(), apiNetworkClientProvider.get(), jsonFormatProvider.get(), loggerFactoryProvider.get());
  }

  public static ApplicationsServiceFactory create(Provider<ApplicationsHelper> helperProvider,
      Provider<ApiNetworkClient> apiNetworkClientProvider,
      Provider<JsonFormatProvider> jsonFormatProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new ApplicationsServiceFactory(helperProvider, apiNetworkClientProvider, jsonFormatProvider, loggerFactoryProvider);
  }

  public static ApplicationsService newInstance(ApplicationsHelper helper,
      ApiNetworkClient apiNetworkClient, JsonFormatProvider json,
      PaylibLoggerFactory loggerFactory) {
    return new ApplicationsService(helper, apiNetworkClient, json, loggerFactory);
  }
}
