package com.obvator.paylib.paylibdomain.api.deeplink

/**
 * Given by the host app: opens links in other apps and names the link that leads back to it.
 */
interface DeeplinkHandler {

    /**
     * False when no app took the link; packageName, when given, is the only app asked.
     */
    fun openDeeplink(deeplink: String, packageName: String?): Boolean

    /**
     * The host's deeplink that bank apps return to; null when the host gives none.
     */
    fun provideInitialReturnDeepLink(): String?
}
