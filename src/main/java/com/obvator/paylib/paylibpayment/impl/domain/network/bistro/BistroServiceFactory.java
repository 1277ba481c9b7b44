/*
 * Assembles a BistroService from the API network client, the JSON format provider and the logger
 * factory. The factory keeps only providers, and get() resolves all three per call before
 * delegating to newInstance(). newInstance() can also be called directly with ready objects, which
 * skips the provider lookup.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.bistro;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibpayment.impl.domain.network.data.ApiNetworkClient;
import com.obvator.paylib.paylibpayment.impl.domain.network.json.JsonFormatProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BistroServiceFactory implements Factory<BistroService> {
  private final Provider<ApiNetworkClient> apiNetworkClientProvider;

  private final Provider<JsonFormatProvider> jsonFormatProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  public BistroServiceFactory(Provider<ApiNetworkClient> apiNetworkClientProvider,
      Provider<JsonFormatProvider> jsonFormatProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.apiNetworkClientProvider = apiNetworkClientProvider;
    this.jsonFormatProvider = jsonFormatProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public BistroService get() {
    // Argument order must match the BistroService constructor: network client, JSON format, then
    // logger factory. The three types differ, so a swap would fail to compile rather than pass the
    // wrong object.
    return newInstance(apiNetworkClientProvider.get(), jsonFormatProvider.get(), loggerFactoryProvider.get());
  }

  public static BistroServiceFactory create(
      Provider<ApiNetworkClient> apiNetworkClientProvider,
      Provider<JsonFormatProvider> jsonFormatProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new BistroServiceFactory(apiNetworkClientProvider, jsonFormatProvider, loggerFactoryProvider);
  }

  public static BistroService newInstance(ApiNetworkClient apiNetworkClient,
      JsonFormatProvider json, PaylibLoggerFactory loggerFactory) {
    return new BistroService(apiNetworkClient, json, loggerFactory);
  }
}
