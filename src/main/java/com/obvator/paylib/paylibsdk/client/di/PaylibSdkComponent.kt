/*
 * Defines a singleton-scoped Dagger component that builds the SDK's object graph from five
 * externally supplied dependency interfaces plus PaylibSdkModule, and hands out the PaylibSdk
 * entry point. The companion's create passes each dependency into PaylibSdkDi's builder before
 * calling build.
 */
package com.obvator.paylib.paylibsdk.client.di

import com.obvator.paylib.paylibdomain.impl.di.PaylibDomainDependencies
import com.obvator.paylib.payliblogging.impl.di.PaylibLoggingDependencies
import com.obvator.paylib.paylibnative.ui.di.PaylibNativePayMethodsDependencies
import com.obvator.paylib.paylibpayment.impl.di.PaylibPaymentDependencies
import com.obvator.paylib.paylibplatform.impl.di.PaylibPlatformDependencies
import com.obvator.paylib.paylibsdk.client.PaylibSdk
import dagger.Component
import javax.inject.Singleton

/**
 * Singleton-scoped bindings live once per component instance, so every create call yields a
 * separate graph with its own singletons.
 */
@Singleton
@Component(
    dependencies = [
        PaylibDomainDependencies::class,
        PaylibLoggingDependencies::class,
        PaylibPaymentDependencies::class,
        PaylibPlatformDependencies::class,
        PaylibNativePayMethodsDependencies::class
    ],
    modules = [PaylibSdkModule::class]
)
internal interface PaylibSdkComponent {
    fun getPaylibSdk(): PaylibSdk

    companion object {
        /**
         * JvmStatic lets Java callers invoke PaylibSdkComponent.create directly instead of going
         * through Companion.
         */
        @JvmStatic
        fun create(
            paylibDomainDependencies: PaylibDomainDependencies,
            paylibLoggingDependencies: PaylibLoggingDependencies,
            paylibPaymentDependencies: PaylibPaymentDependencies,
            paylibPlatformDependencies: PaylibPlatformDependencies,
            paylibNativePayMethodsDependencies: PaylibNativePayMethodsDependencies
        ): PaylibSdkComponent = PaylibSdkDi.builder().setDomainDependencies(paylibDomainDependencies)
            .setLoggingDependencies(paylibLoggingDependencies)
            .setPaymentDependencies(paylibPaymentDependencies)
            .setPlatformDependencies(paylibPlatformDependencies)
            .setNativePayMethodsDependencies(paylibNativePayMethodsDependencies)
            .build()
    }
}
