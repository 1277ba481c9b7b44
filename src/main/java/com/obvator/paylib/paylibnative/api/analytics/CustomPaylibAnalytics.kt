package com.obvator.paylib.paylibnative.api.analytics

import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsEvent

/**
 * The host's analytics, told of every event of the payment sheet.
 */
public interface CustomPaylibAnalytics {
    /**
     * Called through CustomAnalyticsReporter for every tracked event. It is skipped when no
     * instance is given.
     */
    public fun logEvent(event: AnalyticsEvent)
}
