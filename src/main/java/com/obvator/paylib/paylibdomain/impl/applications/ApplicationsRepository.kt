/*
 * Built from an applications network client and a logger factory, both taken as plain constructor
 * parameters rather than stored properties.
 */
package com.obvator.paylib.paylibdomain.impl.applications

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibpayment.api.network.applications.ApplicationsNetworkClient

internal class ApplicationsRepository(
    networkClient: ApplicationsNetworkClient,
    loggerFactory: PaylibLoggerFactory
)
