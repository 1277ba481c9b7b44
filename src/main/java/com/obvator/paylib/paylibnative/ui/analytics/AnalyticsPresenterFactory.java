/*
 * Creates AnalyticsPresenter from a launch request handler and a payment way selector. Both come
 * through providers stored at construction; get() resolves them on each call, so a new presenter
 * is built each time, while newInstance lets callers pass resolved objects directly.
 */
package com.obvator.paylib.paylibnative.ui.analytics;

import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler;
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsPresenterFactory implements Factory<AnalyticsPresenter> {

    private final Provider<LaunchRequestHandler> launcherDomainProvider;
    private final Provider<PaymentWaySelector> paymentWaySelectorProvider;

    public AnalyticsPresenterFactory(
        Provider<LaunchRequestHandler> launcherDomain,
        Provider<PaymentWaySelector> paymentWaySelector
    ) {
        this.launcherDomainProvider = launcherDomain;
        this.paymentWaySelectorProvider = paymentWaySelector;
    }

    @Override
    public AnalyticsPresenter get() {
        // Resolution order is launch handler first, then payment way selector, matching the
        // presenter's constructor.
        return newInstance(launcherDomainProvider.get(), paymentWaySelectorProvider.get());
    }

    public static AnalyticsPresenterFactory create(
        Provider<LaunchRequestHandler> launcherDomain,
        Provider<PaymentWaySelector> paymentWaySelector
    ) {
        // create() adds nothing beyond the constructor.
        return new AnalyticsPresenterFactory(launcherDomain, paymentWaySelector);
    }

    public static AnalyticsPresenter newInstance(LaunchRequestHandler launcherDomain, PaymentWaySelector paymentWaySelector) {
        return new AnalyticsPresenter(launcherDomain, paymentWaySelector);
    }

}
