/*
 * Builds the domain layer's Dagger graph from four provider interfaces: the host's domain
 * dependencies and the logging, payment and platform tools. Each interface's getters become the
 * graph's bindings. The component extends PaylibDomainTools, so the object create returns is what
 * other layers read.
 */
package com.obvator.paylib.paylibdomain.impl.di

import com.obvator.paylib.paylibdomain.api.di.PaylibDomainTools
import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools
import com.obvator.paylib.paylibpayment.api.di.PaylibPaymentTools
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    dependencies = [
        PaylibDomainDependencies::class,
        PaylibLoggingTools::class,
        PaylibPaymentTools::class,
        PaylibPlatformTools::class
    ]
)
internal interface PaylibDomainComponent : PaylibDomainTools {

    companion object {
        @JvmStatic
        fun create(
            paylibDomainDependencies: PaylibDomainDependencies,
            paylibLoggingTools: PaylibLoggingTools,
            paylibPaymentTools: PaylibPaymentTools,
            paylibPlatformTools: PaylibPlatformTools
        ): PaylibDomainComponent = DaggerPaylibDomainComponent.builder()
            .paylibDomainDependencies(paylibDomainDependencies)
            .paylibLoggingTools(paylibLoggingTools)
            .paylibPaymentTools(paylibPaymentTools)
            .paylibPlatformTools(paylibPlatformTools)
            .build()
    }
}
