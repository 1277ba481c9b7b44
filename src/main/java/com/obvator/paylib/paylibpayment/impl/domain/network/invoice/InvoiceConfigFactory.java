/*
 * Creates an InvoiceConfig from the payment config and the JSON format provider. get() resolves
 * both providers in that order and hands them to newInstance(), which calls the InvoiceConfig
 * constructor. The factory holds no state besides the two provider references.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.invoice;

import com.obvator.paylib.paylibpayment.impl.domain.config.PaymentConfig;
import com.obvator.paylib.paylibpayment.impl.domain.network.json.JsonFormatProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceConfigFactory implements Factory<InvoiceConfig> {
    private final Provider<PaymentConfig> paymentConfigProvider;

    private final Provider<JsonFormatProvider> jsonFormatProvider;

    public InvoiceConfigFactory(Provider<PaymentConfig> paymentConfigProvider,
                                Provider<JsonFormatProvider> jsonFormatProvider) {
        this.paymentConfigProvider = paymentConfigProvider;
        this.jsonFormatProvider = jsonFormatProvider;
    }

    @Override
    public InvoiceConfig get() {
        // Each call yields a new InvoiceConfig, so separate get() results are distinct objects
        // even when both providers return shared instances.
        return newInstance(paymentConfigProvider.get(), jsonFormatProvider.get());
    }

    public static InvoiceConfigFactory create(Provider<PaymentConfig> paymentConfigProvider,
                                              Provider<JsonFormatProvider> jsonFormatProvider) {
        return new InvoiceConfigFactory(paymentConfigProvider, jsonFormatProvider);
    }

    public static InvoiceConfig newInstance(PaymentConfig paymentConfig, JsonFormatProvider json) {
        return new InvoiceConfig(paymentConfig, json);
    }
}
