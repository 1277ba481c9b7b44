/*
 * Assembles SbolPayProcessor from eight collaborators: the payment model, coroutine dispatchers, a
 * return-deeplink provider, analytics, a logger factory, a deeplink parser, a deeplink factory and
 * a payment method selector. The constructor and create() only store providers; nothing is
 * resolved until get(), which pulls one value from each provider and hands them to newInstance in
 * constructor order. Because newInstance is static and public, code holding the eight objects can
 * build a processor without any providers.
 */
package com.obvator.paylib.paylibnative.sbol;

import com.obvator.paylib.paylibdomain.api.deeplink.PaylibDeeplinkFactory;
import com.obvator.paylib.paylibdomain.api.deeplink.PaylibDeeplinkParser;
import com.obvator.paylib.paylibdomain.api.model.PaymentModel;
import com.obvator.paylib.paylibdomain.api.payment.PaymentMethodSelector;
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory;
import com.obvator.paylib.paylibnative.api.analytics.CustomPaylibAnalytics;
import com.obvator.paylib.paylibnative.api.presentation.PaylibSbolPayReturnDeepLinkProvider;
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SbolNativePaymentFactory implements Factory<SbolPayProcessor> {

    /**
     * Eight providers, one per SbolPayProcessor constructor argument; keep this set, the
     * constructor, create(), get() and newInstance in step when a dependency is added or removed.
     */
    private final Provider<PaymentModel> paymentModelProvider;
    private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;
    /**
     * Holds a Provider of PaylibSbolPayReturnDeepLinkProvider; get() unwraps it once per call,
     * like the other fields.
     */
    private final Provider<PaylibSbolPayReturnDeepLinkProvider> sbolPayReturnDeepLinkProvider;
    private final Provider<CustomPaylibAnalytics> analyticsProvider;
    private final Provider<PaylibLoggerFactory> loggerFactoryProvider;
    private final Provider<PaylibDeeplinkParser> deeplinkParserProvider;
    private final Provider<PaylibDeeplinkFactory> deeplinkFactoryProvider;
    private final Provider<PaymentMethodSelector> paymentMethodSelectorProvider;

    public SbolNativePaymentFactory(
        Provider<PaymentModel> payment,
        Provider<CoroutineDispatchers> coroutineDispatchers,
        Provider<PaylibSbolPayReturnDeepLinkProvider> sbolPayReturnDeepLinkProvider,
        Provider<CustomPaylibAnalytics> analytics,
        Provider<PaylibLoggerFactory> loggerFactory,
        Provider<PaylibDeeplinkParser> deeplinkParser,
        Provider<PaylibDeeplinkFactory> deeplinkFactory,
        Provider<PaymentMethodSelector> paymentMethodSelector
    ) {
        this.paymentModelProvider = payment;
        this.coroutineDispatchersProvider = coroutineDispatchers;
        this.sbolPayReturnDeepLinkProvider = sbolPayReturnDeepLinkProvider;
        this.analyticsProvider = analytics;
        this.loggerFactoryProvider = loggerFactory;
        this.deeplinkParserProvider = deeplinkParser;
        this.deeplinkFactoryProvider = deeplinkFactory;
        this.paymentMethodSelectorProvider = paymentMethodSelector;
    }

    @Override
    public SbolPayProcessor get() {
        // Providers are called in argument order, from payment model through payment method
        // selector, and each call to get() repeats all eight lookups and builds a separate
        // processor.
        return newInstance(
            paymentModelProvider.get(),
            coroutineDispatchersProvider.get(),
            sbolPayReturnDeepLinkProvider.get(),
            analyticsProvider.get(),
            loggerFactoryProvider.get(),
            deeplinkParserProvider.get(),
            deeplinkFactoryProvider.get(),
            paymentMethodSelectorProvider.get()
        );
    }

    public static SbolNativePaymentFactory create(
        Provider<PaymentModel> payment,
        Provider<CoroutineDispatchers> coroutineDispatchers,
        Provider<PaylibSbolPayReturnDeepLinkProvider> sbolPayReturnDeepLinkProvider,
        Provider<CustomPaylibAnalytics> analytics,
        Provider<PaylibLoggerFactory> loggerFactory,
        Provider<PaylibDeeplinkParser> deeplinkParser,
        Provider<PaylibDeeplinkFactory> deeplinkFactory,
        Provider<PaymentMethodSelector> paymentMethodSelector
    ) {
        // Only forwards to the constructor, keeping the same argument order.
        return new SbolNativePaymentFactory(payment, coroutineDispatchers, sbolPayReturnDeepLinkProvider,
            analytics, loggerFactory, deeplinkParser, deeplinkFactory, paymentMethodSelector);
    }

    /**
     * No argument is checked here; each goes to SbolPayProcessor unchanged.
     */
    public static SbolPayProcessor newInstance(
        PaymentModel payment,
        CoroutineDispatchers coroutineDispatchers,
        PaylibSbolPayReturnDeepLinkProvider sbolPayReturnDeepLinkProvider,
        CustomPaylibAnalytics analytics,
        PaylibLoggerFactory loggerFactory,
        PaylibDeeplinkParser deeplinkParser,
        PaylibDeeplinkFactory deeplinkFactory,
        PaymentMethodSelector paymentMethodSelector
    ) {
        // Every parameter type differs, so a misordered argument here fails to compile rather than
        // silently swapping dependencies.
        return new SbolPayProcessor(
            payment,
            coroutineDispatchers,
            sbolPayReturnDeepLinkProvider,
            analytics,
            loggerFactory,
            deeplinkParser,
            deeplinkFactory,
            paymentMethodSelector
        );
    }
}
