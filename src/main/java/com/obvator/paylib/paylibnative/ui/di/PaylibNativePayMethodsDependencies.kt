/*
 * The host passes these values in once, and PaylibNativeComponent takes them as a component
 * dependency, so each getter becomes a binding in that graph.
 */
package com.obvator.paylib.paylibnative.ui.di

import com.obvator.paylib.paylibdomain.api.deeplink.DeeplinkHandler
import com.obvator.paylib.paylibnative.api.analytics.CustomPaylibAnalytics
import com.obvator.paylib.paylibnative.api.config.PaylibNativeFeatureFlags
import com.obvator.paylib.paylibnative.api.deviceauth.DeviceAuthDelegate
import com.obvator.paylib.paylibpayment.api.config.InternalConfigProvider

/**
 * What the host gives the payment sheet.
 */
public interface PaylibNativePayMethodsDependencies {
    public val deeplinkHandler: DeeplinkHandler
    public val internalConfigProvider: InternalConfigProvider
    public val nativeFeatureFlags: PaylibNativeFeatureFlags
    /**
     * Nullable, so the host may leave out custom analytics.
     */
    public val customPaylibAnalytics: CustomPaylibAnalytics?
    public val deviceAuthDelegate: DeviceAuthDelegate?
}
