/*
 * Builds the Dagger graph of the payment module from four outside dependency sets. The component
 * serves as PaylibPaymentTools and also exposes the BistroService and SubscriptionsRepository it
 * builds. Callers get an instance only through create.
 */
package com.obvator.paylib.paylibpayment.impl.di

import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools
import com.obvator.paylib.paylibnetwork.api.di.PaylibNetworkTools
import com.obvator.paylib.paylibpayment.api.di.PaylibPaymentTools
import com.obvator.paylib.paylibpayment.impl.domain.network.bistro.BistroService
import com.obvator.paylib.paylibpayment.impl.domain.network.subscriptions.SubscriptionsRepository
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools
import dagger.Component
import javax.inject.Singleton

/**
 * Singleton-scoped bindings are made once for each component instance, so every call of create
 * gets its own set.
 */
@Singleton
@Component(
    dependencies = [
        PaylibPaymentDependencies::class,
        PaylibNetworkTools::class,
        PaylibLoggingTools::class,
        PaylibPlatformTools::class
    ]
)
internal interface PaylibPaymentComponent : PaylibPaymentTools {
    val bistroService: BistroService
    val subscriptionsRepository: SubscriptionsRepository

    companion object {
        @JvmStatic
        fun create(
            paylibPaymentDependencies: PaylibPaymentDependencies,
            paylibNetworkTools: PaylibNetworkTools,
            paylibLoggingTools: PaylibLoggingTools,
            paylibPlatformTools: PaylibPlatformTools
        ): PaylibPaymentComponent = DaggerPaylibPaymentComponent.builder()
            .paylibPaymentDependencies(paylibPaymentDependencies)
            .paylibNetworkTools(paylibNetworkTools)
            .paylibLoggingTools(paylibLoggingTools)
            .paylibPlatformTools(paylibPlatformTools)
            .build()
    }
}
