/*
 * Dagger module that wires the library's layers; @Singleton makes each one provided once per
 * component. Logging and platform tools are built here from the host's dependencies. Network,
 * payment, domain and native tools each come from their own layer's component, fed with the tool
 * sets they need. Dagger therefore resolves them in dependency order: logging and platform first,
 * then network, payment, domain, and native last.
 */
package com.obvator.paylib.paylibsdk.client.di

import com.obvator.paylib.paylibdomain.api.di.PaylibDomainTools
import com.obvator.paylib.paylibdomain.impl.di.PaylibDomainComponent
import com.obvator.paylib.paylibdomain.impl.di.PaylibDomainDependencies
import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools
import com.obvator.paylib.payliblogging.impl.di.PaylibLoggingDependencies
import com.obvator.paylib.payliblogging.impl.logging.PaylibLoggingFactory
import com.obvator.paylib.paylibnative.api.di.PaylibNativeTools
import com.obvator.paylib.paylibnative.ui.di.PaylibNativeComponent
import com.obvator.paylib.paylibnative.ui.di.PaylibNativePayMethodsDependencies
import com.obvator.paylib.paylibnetwork.api.di.PaylibNetworkTools
import com.obvator.paylib.paylibnetwork.impl.di.PaylibNetworkComponent
import com.obvator.paylib.paylibpayment.api.di.PaylibPaymentTools
import com.obvator.paylib.paylibpayment.impl.di.PaylibPaymentComponent
import com.obvator.paylib.paylibpayment.impl.di.PaylibPaymentDependencies
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools
import com.obvator.paylib.paylibplatform.impl.coroutines.CoroutineDispatchersFactory
import com.obvator.paylib.paylibplatform.impl.di.PaylibPlatformDependencies
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Each tool set is built over the dependencies and the tool sets below it: the logging and
 * platform tools here, the others as the component of their layer.
 */
@Module
internal class PaylibSdkModule {

    /**
     * Wraps the host's logger factory, which may be null, in the library's own logging factory.
     */
    @Provides
    @Singleton
    fun provideLoggingTools(dependencies: PaylibLoggingDependencies): PaylibLoggingTools =
        object : PaylibLoggingTools {
            override val loggerFactory = PaylibLoggingFactory.newInstance(dependencies.externalLoggerFactory)
        }

    @Provides
    @Singleton
    fun providePlatformTools(dependencies: PaylibPlatformDependencies): PaylibPlatformTools =
        object : PaylibPlatformTools {
            override val context = dependencies.context
            // A dispatcher set from the factory, made once because this provider is a singleton.
            override val coroutineDispatchers = CoroutineDispatchersFactory.newInstance()
        }

    /**
     * Network needs only the logging and platform tools, not the host's dependencies.
     */
    @Provides
    @Singleton
    fun provideNetworkTools(loggingTools: PaylibLoggingTools, platformTools: PaylibPlatformTools): PaylibNetworkTools =
        PaylibNetworkComponent.create(loggingTools, platformTools)

    /**
     * Payment sits on top of network; both domain and native take this same instance.
     */
    @Provides
    @Singleton
    fun providePaymentTools(
        dependencies: PaylibPaymentDependencies,
        networkTools: PaylibNetworkTools,
        loggingTools: PaylibLoggingTools,
        platformTools: PaylibPlatformTools,
    ): PaylibPaymentTools = PaylibPaymentComponent.create(dependencies, networkTools, loggingTools, platformTools)

    /**
     * Domain depends on payment but takes no network tools directly.
     */
    @Provides
    @Singleton
    fun provideDomainTools(
        dependencies: PaylibDomainDependencies,
        loggingTools: PaylibLoggingTools,
        paymentTools: PaylibPaymentTools,
        platformTools: PaylibPlatformTools,
    ): PaylibDomainTools = PaylibDomainComponent.create(dependencies, loggingTools, paymentTools, platformTools)

    /**
     * Native takes every other tool set plus the host's pay-method dependencies, so asking for it
     * builds the whole graph.
     */
    @Provides
    @Singleton
    fun provideNativeTools(
        dependencies: PaylibNativePayMethodsDependencies,
        domainTools: PaylibDomainTools,
        loggingTools: PaylibLoggingTools,
        networkTools: PaylibNetworkTools,
        paymentTools: PaylibPaymentTools,
        platformTools: PaylibPlatformTools,
    ): PaylibNativeTools =
        PaylibNativeComponent.create(dependencies, domainTools, loggingTools, networkTools, paymentTools, platformTools)
}
