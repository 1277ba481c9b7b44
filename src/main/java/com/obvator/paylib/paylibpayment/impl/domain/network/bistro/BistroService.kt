/*
 * Declares BistroService, which the payment component exposes. It takes the network client, the
 * JSON format and a logger factory without storing them.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.bistro

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibpayment.impl.domain.network.data.ApiNetworkClient
import com.obvator.paylib.paylibpayment.impl.domain.network.json.JsonFormatProvider

internal class BistroService(
    apiNetworkClient: ApiNetworkClient,
    json: JsonFormatProvider,
    loggerFactory: PaylibLoggerFactory,
)
