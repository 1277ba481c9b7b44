package com.obvator.paylib.paylibnative.api.presentation

/**
 * Counterpart to PaylibNativeRouter: payments finished in another app come back through this.
 */
public interface PaylibNativeDeeplinkRouter {
    /**
     * Takes the deeplink a payment app returned by, telling the launch how that payment ended.
     */
    public fun finishPaylib(deeplink: String)
}
