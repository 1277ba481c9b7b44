/*
 * Hands a return deeplink from a payment app to the launcher: the parser turns the string into its
 * parsed form, which onPaymentAppReturned receives. A ReturnDeeplinkParseError is logged and
 * swallowed, so the launcher hears nothing about an unreadable link. Any other exception passes on
 * to the caller.
 */
package com.obvator.paylib.paylibnative.ui.routing

import com.obvator.paylib.paylibdomain.api.deeplink.PaylibDeeplinkParser
import com.obvator.paylib.paylibdomain.api.deeplink.entity.ReturnDeeplinkParseError
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.api.presentation.PaylibNativeDeeplinkRouter
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler

internal class PaylibNativeDeeplinkRouterImpl(
    private val parser: PaylibDeeplinkParser,
    private val launchRequestHandler: LaunchRequestHandler,
    loggerFactory: PaylibLoggerFactory,
) : PaylibNativeDeeplinkRouter {

    private val logger = loggerFactory.get("PaylibNativeDeeplinkRouter")

    override fun finishPaylib(deeplink: String) {
        try {
            launchRequestHandler.onPaymentAppReturned(parser.parse(deeplink))
        } catch (e: ReturnDeeplinkParseError) {
            logger.e(e) { "finishPaylib: unreadable deeplink" }
        }
    }
}
