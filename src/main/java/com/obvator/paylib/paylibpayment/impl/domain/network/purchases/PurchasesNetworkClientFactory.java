/*
 * Wires a PurchasesNetworkClientImpl for dependency injection from providers of the purchases API,
 * the API network client, payment info, JSON format and logger factory. The constructor only
 * stores the providers. get() resolves all five in order and passes them through newInstance(),
 * which callers can also use directly when they already hold the values. The providers handed in
 * decide whether the injected parts are shared; this class does not.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.purchases;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibpayment.impl.domain.info.PaymentInfoProvider;
import com.obvator.paylib.paylibpayment.impl.domain.network.data.ApiNetworkClient;
import com.obvator.paylib.paylibpayment.impl.domain.network.json.JsonFormatProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PurchasesNetworkClientImpl on each get().
 */
public final class PurchasesNetworkClientFactory implements Factory<PurchasesNetworkClientImpl> {
  /**
   * Held as a provider, so the binding behind it decides whether separate clients share one
   * PurchasesApi.
   */
  private final Provider<PurchasesApi> purchasesApiProvider;

  private final Provider<ApiNetworkClient> dataSourceProvider;

  private final Provider<PaymentInfoProvider> infoProvider;

  private final Provider<JsonFormatProvider> jsonParserProvider;

  private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

  public PurchasesNetworkClientFactory(Provider<PurchasesApi> purchasesApiProvider,
      Provider<ApiNetworkClient> dataSourceProvider, Provider<PaymentInfoProvider> infoProvider,
      Provider<JsonFormatProvider> jsonParserProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    this.purchasesApiProvider = purchasesApiProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.infoProvider = infoProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public PurchasesNetworkClientImpl get() {
    // Each provider is queried once per call, in parameter order; an exception from any of them
    // propagates and no client is built.
    return newInstance(
        purchasesApiProvider.get(),
        dataSourceProvider.get(),
        infoProvider.get(),
        jsonParserProvider.get(),
        loggerFactoryProvider.get());
  }

  /**
   * Unlike PurchasesApiFactory.create(), this returns a new factory on each call because each
   * factory carries its own providers.
   */
  public static PurchasesNetworkClientFactory create(Provider<PurchasesApi> purchasesApiProvider,
      Provider<ApiNetworkClient> dataSourceProvider, Provider<PaymentInfoProvider> infoProvider,
      Provider<JsonFormatProvider> jsonParserProvider,
      Provider<PaylibLoggerFactory> loggerFactoryProvider) {
    return new PurchasesNetworkClientFactory(purchasesApiProvider, dataSourceProvider, infoProvider,
        jsonParserProvider, loggerFactoryProvider);
  }

  /**
   * Direct construction path that needs no providers; arguments go to the client constructor in
   * the same order.
   */
  public static PurchasesNetworkClientImpl newInstance(PurchasesApi purchasesApi,
      ApiNetworkClient dataSource, PaymentInfoProvider infoProvider
      , JsonFormatProvider jsonParser, PaylibLoggerFactory loggerFactory) {
    return new PurchasesNetworkClientImpl(purchasesApi, dataSource, infoProvider, jsonParser, loggerFactory);
  }
}
