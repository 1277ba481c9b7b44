/*
 * Declares ApplicationsService as an ApplicationsNetworkClient. It receives the helper, the shared
 * ApiNetworkClient, the JSON format and a logger factory as plain constructor parameters and keeps
 * none of them as fields.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.applications

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibpayment.api.network.applications.ApplicationsNetworkClient
import com.obvator.paylib.paylibpayment.impl.domain.network.data.ApiNetworkClient
import com.obvator.paylib.paylibpayment.impl.domain.network.json.JsonFormatProvider

internal class ApplicationsService(
    helper: ApplicationsHelper,
    apiNetworkClient: ApiNetworkClient,
    json: JsonFormatProvider,
    loggerFactory: PaylibLoggerFactory,
) : ApplicationsNetworkClient
