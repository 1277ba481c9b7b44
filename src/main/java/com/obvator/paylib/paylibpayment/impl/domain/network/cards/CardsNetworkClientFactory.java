/*
 * Assembles a CardsNetworkClientImpl from a cards URL path provider, the API network client, a
 * payment info provider, the JSON format provider and the logger factory. Callers go through
 * create() or the constructor, then call get(), which hands off to newInstance(), the single place
 * that calls the client constructor. A change to that constructor's parameters therefore needs
 * matching edits to the fields, to both constructor signatures and to the get() call. No state is
 * kept beyond the five provider references.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.cards;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibpayment.impl.domain.info.PaymentInfoProvider;
import com.obvator.paylib.paylibpayment.impl.domain.network.data.ApiNetworkClient;
import com.obvator.paylib.paylibpayment.impl.domain.network.json.JsonFormatProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces CardsNetworkClientImpl. Each get() builds a new client
 * and asks all five providers once per call.
 */
public final class CardsNetworkClientFactory implements Factory<CardsNetworkClientImpl> {
  /**
   * Provider fields are final and set once, so one factory always draws from the same sources.
   * Null providers are not checked and fail only when get() dereferences them.
   */
  private final Provider<CardsUrlPathProvider> urlPathProvider;

  private final Provider<ApiNetworkClient> apiNetworkClientProvider;

  private final Provider<PaymentInfoProvider> paymentInfoProvider;

  private final Provider<JsonFormatProvider> jsonFormatProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  public CardsNetworkClientFactory(Provider<CardsUrlPathProvider> urlPathProvider,
      Provider<ApiNetworkClient> apiNetworkClientProvider,
      Provider<PaymentInfoProvider> paymentInfoProvider,
      Provider<JsonFormatProvider> jsonFormatProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.urlPathProvider = urlPathProvider;
    this.apiNetworkClientProvider = apiNetworkClientProvider;
    this.paymentInfoProvider = paymentInfoProvider;
    this.jsonFormatProvider = jsonFormatProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public CardsNetworkClientImpl get() {
    return newInstance(urlPathProvider.get(), apiNetworkClientProvider.get(), paymentInfoProvider.get(), jsonFormatProvider.get(), loggerFactoryProvider.get());
  }

  public static CardsNetworkClientFactory create(Provider<CardsUrlPathProvider> urlPathProvider,
      Provider<ApiNetworkClient> apiNetworkClientProvider,
      Provider<PaymentInfoProvider> paymentInfoProvider,
      Provider<JsonFormatProvider> jsonFormatProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new CardsNetworkClientFactory(urlPathProvider, apiNetworkClientProvider, paymentInfoProvider, jsonFormatProvider, loggerFactoryProvider);
  }

  /**
   * Takes ready objects instead of providers, so callers that already hold the dependencies can
   * build a client without wrapping them.
   */
  public static CardsNetworkClientImpl newInstance(CardsUrlPathProvider urlPathProvider,
      ApiNetworkClient apiNetworkClient, PaymentInfoProvider paymentInfoProvider,
      JsonFormatProvider json, PaylibLoggerFactory loggerFactory) {
    return new CardsNetworkClientImpl(urlPathProvider, apiNetworkClient, paymentInfoProvider, json, loggerFactory);
  }
}
