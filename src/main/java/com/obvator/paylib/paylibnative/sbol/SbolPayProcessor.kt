package com.obvator.paylib.paylibnative.sbol

import com.obvator.paylib.paylibdomain.api.deeplink.PaylibDeeplinkFactory
import com.obvator.paylib.paylibdomain.api.deeplink.PaylibDeeplinkParser
import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.paylibdomain.api.payment.PaymentMethodSelector
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.api.analytics.CustomPaylibAnalytics
import com.obvator.paylib.paylibnative.api.presentation.PaylibSbolPayReturnDeepLinkProvider
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers

/**
 * The SberPay payment for a host that shows no payment sheet; it only takes its dependencies.
 */
@Suppress("LongParameterList")
public class SbolPayProcessor(
    payment: PaymentModel,
    coroutineDispatchers: CoroutineDispatchers,
    sbolPayReturnDeepLinkProvider: PaylibSbolPayReturnDeepLinkProvider,
    analytics: CustomPaylibAnalytics,
    loggerFactory: PaylibLoggerFactory,
    deeplinkParser: PaylibDeeplinkParser,
    deeplinkFactory: PaylibDeeplinkFactory,
    paymentMethodSelector: PaymentMethodSelector,
)
