package com.obvator.paylib.paylibpayment.impl.domain.network.json

import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json

/**
 * Unknown keys are skipped, and nulls are neither sent nor required.
 */
private val paymentJson = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
}

/**
 * Every instance delegates to the one shared paymentJson configuration.
 */
internal class JsonFormatProvider : StringFormat by paymentJson
