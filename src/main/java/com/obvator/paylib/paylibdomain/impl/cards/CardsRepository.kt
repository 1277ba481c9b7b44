package com.obvator.paylib.paylibdomain.impl.cards

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibpayment.api.network.cards.CardsNetworkClient

internal class CardsRepository(
    networkClient: CardsNetworkClient,
    loggerFactory: PaylibLoggerFactory
)
