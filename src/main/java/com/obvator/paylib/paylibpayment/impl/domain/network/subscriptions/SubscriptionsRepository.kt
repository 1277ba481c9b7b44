/*
 * Declares a repository built from the subscriptions API, a network client, a JSON format provider
 * and a logger factory; it has no body.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.subscriptions

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibpayment.impl.domain.network.data.ApiNetworkClient
import com.obvator.paylib.paylibpayment.impl.domain.network.json.JsonFormatProvider

internal class SubscriptionsRepository(
    api: SubscriptionsApi,
    dataSource: ApiNetworkClient,
    jsonParser: JsonFormatProvider,
    loggerFactory: PaylibLoggerFactory,
)
