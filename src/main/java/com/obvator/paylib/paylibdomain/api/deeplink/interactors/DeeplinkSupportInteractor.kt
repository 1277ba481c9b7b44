package com.obvator.paylib.paylibdomain.api.deeplink.interactors

/**
 * Implemented by asking the package manager for an activity that views the link.
 */
interface DeeplinkSupportInteractor {

    /**
     * True when an installed app can open the deeplink.
     */
    fun isDeeplinkSupported(deeplink: String): Boolean
}
