/*
 * Wires seven collaborators into PaymentStateCheckerWithRetries: an analytics tracker, feature
 * flags, the purchase state model, the payment model, a launch request handler, the internal
 * router and a logger factory. Providers are captured in the constructor or create() and only
 * consulted when get() runs; each run resolves all seven and builds a new checker through
 * newInstance. Callers that already hold the objects can skip the providers by calling newInstance
 * directly.
 */
package com.obvator.paylib.paylibnative.ui.common;

import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker;
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags;
import com.obvator.paylib.paylibnative.ui.core.purchase.models.PurchaseStateModel;
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler;
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PaymentStateCheckerWithRetries.
 */
public final class PaymentStateCheckerWithRetriesFactory implements Factory<PaymentStateCheckerWithRetries> {
    /**
     * Seven providers, one per checker constructor argument; adding a dependency means extending
     * these fields, the constructor and create() parameter lists, get() and newInstance together.
     */
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<FeatureFlags> configProvider;
    private final Provider<PurchaseStateModel> purchaseStateModelProvider;
    private final Provider<PaymentModel> paymentModelProvider;
    private final Provider<LaunchRequestHandler> launcherDomainProvider;
    private final Provider<InternalPaylibRouter> routerProvider;
    private final Provider<PaylibLoggerFactory> loggerFactoryProvider;

    public PaymentStateCheckerWithRetriesFactory(
        Provider<AnalyticsTracker> analytics,
        Provider<FeatureFlags> config,
        Provider<PurchaseStateModel> purchaseStateModel,
        Provider<PaymentModel> paymentModel,
        Provider<LaunchRequestHandler> launcherDomain,
        Provider<InternalPaylibRouter> router,
        Provider<PaylibLoggerFactory> loggerFactory
    ) {
        this.analyticsProvider = analytics;
        this.configProvider = config;
        this.purchaseStateModelProvider = purchaseStateModel;
        this.paymentModelProvider = paymentModel;
        this.launcherDomainProvider = launcherDomain;
        this.routerProvider = router;
        this.loggerFactoryProvider = loggerFactory;
    }

    @Override
    public PaymentStateCheckerWithRetries get() {
        // Lookups run in field order, analytics first and logger factory last; none of the results
        // are stored, so each get() may see different objects if a provider returns new ones.
        return newInstance(
            analyticsProvider.get(),
            configProvider.get(),
            purchaseStateModelProvider.get(),
            paymentModelProvider.get(),
            launcherDomainProvider.get(),
            routerProvider.get(),
            loggerFactoryProvider.get()
        );
    }

    public static PaymentStateCheckerWithRetriesFactory create(
        Provider<AnalyticsTracker> analytics,
        Provider<FeatureFlags> config,
        Provider<PurchaseStateModel> purchaseStateModel,
        Provider<PaymentModel> paymentModel,
        Provider<LaunchRequestHandler> launcherDomain,
        Provider<InternalPaylibRouter> router,
        Provider<PaylibLoggerFactory> loggerFactory
    ) {
        // Forwards the providers to the constructor unchanged, keeping the same order.
        return new PaymentStateCheckerWithRetriesFactory(
            analytics,
            config,
            purchaseStateModel,
            paymentModel,
            launcherDomain,
            router,
            loggerFactory
        );
    }

    public static PaymentStateCheckerWithRetries newInstance(
        AnalyticsTracker analytics,
        FeatureFlags config,
        PurchaseStateModel purchaseStateModel,
        PaymentModel paymentModel,
        LaunchRequestHandler launcherDomain,
        InternalPaylibRouter router,
        PaylibLoggerFactory loggerFactory
    ) {
        // All seven parameter types are distinct, so swapping two arguments is a compile error;
        // the checker receives them exactly as passed, with no null checks here.
        return new PaymentStateCheckerWithRetries(
            analytics,
            config,
            purchaseStateModel,
            paymentModel,
            launcherDomain,
            router,
            loggerFactory
        );
    }
}
