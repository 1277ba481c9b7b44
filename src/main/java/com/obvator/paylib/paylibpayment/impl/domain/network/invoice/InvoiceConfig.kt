/*
 * Declares InvoiceConfig, which takes the payment timeouts and the JSON format as plain parameters
 * without storing them.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.invoice

import com.obvator.paylib.paylibpayment.impl.domain.config.PaymentConfig
import com.obvator.paylib.paylibpayment.impl.domain.network.json.JsonFormatProvider

internal class InvoiceConfig(paymentConfig: PaymentConfig, json: JsonFormatProvider)
