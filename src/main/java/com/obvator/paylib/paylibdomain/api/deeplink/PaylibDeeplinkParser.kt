package com.obvator.paylib.paylibdomain.api.deeplink

import com.obvator.paylib.paylibdomain.api.entity.FinishReason

/**
 * Turns a return deeplink back into the reason the payment sheet was resumed.
 */
interface PaylibDeeplinkParser {

    /**
     * Reads a return deeplink made by PaylibDeeplinkFactory; throws ReturnDeeplinkParseError when
     * it carries no readable details.
     */
    fun parse(deeplink: String): FinishReason
}
