/*
 * Builds the SDK from the host's providers. installDefault packs them into one Dependencies
 * object, which implements each layer's dependency interface. It passes that object to the
 * component factory and returns the component's PaylibSdk. Dependencies also fixes the feature
 * flags and leaves device authentication unset, while LogcatLoggerFactory forwards library log
 * calls to android.util.Log.
 */
package com.obvator.paylib.paylibsdk.client

import android.content.Context
import android.util.Log
import com.obvator.paylib.paylibdomain.api.config.PaylibDomainFeatureFlags
import com.obvator.paylib.paylibdomain.api.deeplink.DeeplinkHandler
import com.obvator.paylib.paylibdomain.impl.di.PaylibDomainDependencies
import com.obvator.paylib.payliblogging.api.logging.ExternalPaylibLogger
import com.obvator.paylib.payliblogging.api.logging.ExternalPaylibLoggerFactory
import com.obvator.paylib.payliblogging.impl.di.PaylibLoggingDependencies
import com.obvator.paylib.paylibnative.api.analytics.CustomPaylibAnalytics
import com.obvator.paylib.paylibnative.api.config.PaylibNativeFeatureFlags
import com.obvator.paylib.paylibnative.api.deviceauth.DeviceAuthDelegate
import com.obvator.paylib.paylibnative.ui.di.PaylibNativePayMethodsDependencies
import com.obvator.paylib.paylibpayment.api.config.BackendUrlProvider
import com.obvator.paylib.paylibpayment.api.config.InternalConfigProvider
import com.obvator.paylib.paylibpayment.api.config.PayLibPaymentFeatureFlags
import com.obvator.paylib.paylibpayment.api.domain.PaylibClientInfoProvider
import com.obvator.paylib.paylibpayment.api.domain.PaylibTokenProvider
import com.obvator.paylib.paylibpayment.impl.di.PaylibPaymentDependencies
import com.obvator.paylib.paylibplatform.impl.di.PaylibPlatformDependencies
import com.obvator.paylib.paylibsdk.client.di.PaylibSdkComponent

public object PaylibSdkClient {

    /**
     * Builds the SDK over the host's providers. In debug, without a logger factory of the host,
     * the library logs to Logcat.
     */
    public fun installDefault(
        context: Context,
        paylibTokenProvider: PaylibTokenProvider,
        backendUrlProvider: BackendUrlProvider?,
        deeplinkHandler: DeeplinkHandler,
        internalConfigProvider: InternalConfigProvider,
        paylibClientInfoProvider: PaylibClientInfoProvider,
        internalLoggerFactory: ExternalPaylibLoggerFactory?,
        paylibAnalytics: CustomPaylibAnalytics?,
        debug: Boolean,
    ): PaylibSdk {
        // Keeps applicationContext rather than the given context, so an Activity passed in is not
        // held for the SDK's lifetime. A host logger factory wins even in debug. With debug false
        // and no host factory, the factory is null.
        val dependencies = Dependencies(
            context.applicationContext,
            paylibTokenProvider,
            backendUrlProvider,
            paylibClientInfoProvider,
            internalLoggerFactory ?: LogcatLoggerFactory.takeIf { debug },
            deeplinkHandler,
            internalConfigProvider,
            paylibAnalytics,
        )
        // The same object fills all five slots, since it implements every layer's dependency
        // interface.
        return PaylibSdkComponent.create(dependencies, dependencies, dependencies, dependencies, dependencies).getPaylibSdk()
    }

    /**
     * Only the context, the providers and the logger factory vary per call; backendUrlProvider,
     * the logger factory and customPaylibAnalytics may be null. Everything below is fixed.
     */
    private class Dependencies(
        override val context: Context,
        override val paylibTokenProvider: PaylibTokenProvider,
        override val backendUrlProvider: BackendUrlProvider?,
        override val paylibClientInfoProvider: PaylibClientInfoProvider,
        override val externalLoggerFactory: ExternalPaylibLoggerFactory?,
        override val deeplinkHandler: DeeplinkHandler,
        override val internalConfigProvider: InternalConfigProvider,
        override val customPaylibAnalytics: CustomPaylibAnalytics?,
    ) : PaylibDomainDependencies, PaylibLoggingDependencies, PaylibPaymentDependencies, PaylibPlatformDependencies,
        PaylibNativePayMethodsDependencies {
        /**
         * Turns on the check of an invoice's executed status; any other member keeps its default
         * from the interface.
         */
        override val domainFeatureFlags = object : PaylibDomainFeatureFlags {
            override val isCheckInvoiceExecutedStatusEnabled = true
        }
        /**
         * Empty objects, so every payment and native flag takes its interface's own default.
         */
        override val paymentFeatureFlags = object : PayLibPaymentFeatureFlags {}
        override val nativeFeatureFlags = object : PaylibNativeFeatureFlags {}
        /**
         * No device authentication delegate is given to the native layer.
         */
        override val deviceAuthDelegate: DeviceAuthDelegate? = null
    }

    /**
     * Each create call returns a new logger bound to the given tag. Each method evaluates its
     * message lambda before android.util.Log checks the level, so the text is built even when the
     * level is filtered out. A null throwable logs the message alone.
     */
    private object LogcatLoggerFactory : ExternalPaylibLoggerFactory {
        override fun create(tag: String): ExternalPaylibLogger = object : ExternalPaylibLogger {
            override fun e(e: Throwable?, message: () -> String) { Log.e(tag, message(), e) }
            override fun d(e: Throwable?, message: () -> String) { Log.d(tag, message(), e) }
            override fun i(e: Throwable?, message: () -> String) { Log.i(tag, message(), e) }
            override fun v(e: Throwable?, message: () -> String) { Log.v(tag, message(), e) }
            override fun w(e: Throwable?, message: () -> String) { Log.w(tag, message(), e) }
        }
    }
}
