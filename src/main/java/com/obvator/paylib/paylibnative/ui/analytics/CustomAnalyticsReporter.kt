package com.obvator.paylib.paylibnative.ui.analytics

import com.obvator.paylib.paylibnative.api.analytics.CustomPaylibAnalytics

/**
 * Hands the sheet's events to the host's analytics, when the host has one.
 */
internal class CustomAnalyticsReporter(private val analytics: CustomPaylibAnalytics?) : AnalyticsTracker {
    /**
     * With a null analytics, every track call does nothing.
     */
    override fun track(event: AnalyticsEvent) {
        analytics?.logEvent(event)
    }
}
