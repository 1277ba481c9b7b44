package com.obvator.paylib.paylibdomain.api.deeplink

import com.obvator.paylib.paylibdomain.api.deeplink.entity.DeeplinkDetails

/**
 * Builds the deeplinks that bring the user back from a bank app; PaylibDeeplinkParser reads them.
 */
interface PaylibDeeplinkFactory {

    /**
     * The initial return deeplink with the details written into it; throws ReturnDeeplinkParseError
     * when the initial deeplink is not a link.
     */
    fun createDeeplink(initialReturnDeeplink: String, details: DeeplinkDetails): String
}
