/*
 * Assembles an InvoiceService from six dependencies: an invoice helper, the API network client, a
 * payment info provider, an invoice config, the JSON format provider and the logger factory. The
 * factory stores providers only. get() resolves all six in constructor order and passes them to
 * newInstance(), the one place that calls the InvoiceService constructor, so a constructor change
 * needs matching edits here.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.invoice;

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibpayment.impl.domain.info.PaymentInfoProvider;
import com.obvator.paylib.paylibpayment.impl.domain.network.data.ApiNetworkClient;
import com.obvator.paylib.paylibpayment.impl.domain.network.json.JsonFormatProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceServiceFactory implements Factory<InvoiceService> {
    private final Provider<InvoiceHelper> helperProvider;

    private final Provider<ApiNetworkClient> apiNetworkClientProvider;

    private final Provider<PaymentInfoProvider> paymentInfoProvider;

    /**
     * InvoiceConfig arrives as a finished object and is not built here, so the payment config it
     * wraps is whatever the config provider returns.
     */
    private final Provider<InvoiceConfig> configProvider;

    private final Provider<JsonFormatProvider> jsonFormatProvider;

    private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

    /**
     * Stores the six providers without calling them, so constructing the factory has no side
     * effects and dependency failures surface only on get().
     */
    public InvoiceServiceFactory(Provider<InvoiceHelper> helperProvider,
                                Provider<ApiNetworkClient> apiNetworkClientProvider,
                                Provider<PaymentInfoProvider> paymentInfoProvider,
                                Provider<InvoiceConfig> configProvider,
                                Provider<JsonFormatProvider> jsonFormatProvider,
                                Provider<PaylibLoggerFactory> loggerFactoryProvider) {
        this.helperProvider = helperProvider;
        this.apiNetworkClientProvider = apiNetworkClientProvider;
        this.paymentInfoProvider = paymentInfoProvider;
        this.configProvider = configProvider;
        this.jsonFormatProvider = jsonFormatProvider;
        this.loggerFactoryProvider = loggerFactoryProvider;
    }

    @Override
    public InvoiceService get() {
        // The six get() calls run left to right, helper first and logger factory last. If any
        // provider throws, the later ones are not called and no service is built.
        return newInstance(helperProvider.get(), apiNetworkClientProvider.get(), paymentInfoProvider.get(), configProvider.get(), jsonFormatProvider.get(), loggerFactoryProvider.get());
    }

    public static InvoiceServiceFactory create(Provider<InvoiceHelper> helperProvider,
                                              Provider<ApiNetworkClient> apiNetworkClientProvider,
                                              Provider<PaymentInfoProvider> paymentInfoProvider,
                                              Provider<InvoiceConfig> configProvider,
                                              Provider<JsonFormatProvider> jsonFormatProvider,
                                              Provider<PaylibLoggerFactory> loggerFactoryProvider) {
        return new InvoiceServiceFactory(helperProvider, apiNetworkClientProvider, paymentInfoProvider, configProvider, jsonFormatProvider, loggerFactoryProvider);
    }

    /**
     * Takes already built dependencies, so callers can create a service without providers; the
     * arguments go straight to the constructor in the same order.
     */
    public static InvoiceService newInstance(InvoiceHelper helper,
                                            ApiNetworkClient apiNetworkClient,
                                            PaymentInfoProvider paymentInfoProvider,
                                            InvoiceConfig config,
                                            JsonFormatProvider json,
                                            PaylibLoggerFactory loggerFactory) {
        return new InvoiceService(helper, apiNetworkClient, paymentInfoProvider, config, json, loggerFactory);
    }
}
