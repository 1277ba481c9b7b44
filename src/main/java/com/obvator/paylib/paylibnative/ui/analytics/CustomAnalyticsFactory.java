/*
 * Wraps a CustomPaylibAnalytics from the held provider in a new CustomAnalyticsReporter on each
 * get(); newInstance performs the same wrapping for callers that already hold the analytics
 * object.
 */
package com.obvator.paylib.paylibnative.ui.analytics;

import com.obvator.paylib.paylibnative.api.analytics.CustomPaylibAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomAnalyticsFactory implements Factory<CustomAnalyticsReporter> {
    private final Provider<CustomPaylibAnalytics> analyticsProvider;

    public CustomAnalyticsFactory(Provider<CustomPaylibAnalytics> analytics) {
        this.analyticsProvider = analytics;
    }

    @Override
    public CustomAnalyticsReporter get() {
        // Whatever the provider returns goes straight into the reporter with no check here.
        return newInstance(analyticsProvider.get());
    }

    public static CustomAnalyticsFactory create(Provider<CustomPaylibAnalytics> analytics) {
        return new CustomAnalyticsFactory(analytics);
    }

    public static CustomAnalyticsReporter newInstance(CustomPaylibAnalytics analytics) {
        return new CustomAnalyticsReporter(analytics);
    }

}
