/*
 * Declares the network component on top of the logging and platform tool sets, exposing the
 * network tools.
 */
package com.obvator.paylib.paylibnetwork.impl.di

import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools
import com.obvator.paylib.paylibnetwork.api.di.PaylibNetworkTools
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(dependencies = [PaylibLoggingTools::class, PaylibPlatformTools::class])
internal interface PaylibNetworkComponent : PaylibNetworkTools {

    /**
     * Fills both builder slots, so build() cannot fail for a missing tool set.
     */
    companion object {
        @JvmStatic
        fun create(
            paylibLoggingTools: PaylibLoggingTools,
            paylibPlatformTools: PaylibPlatformTools
        ): PaylibNetworkComponent = DaggerPaylibNetworkComponent.builder()
            .paylibLoggingTools(paylibLoggingTools)
            .paylibPlatformTools(paylibPlatformTools)
            .build()
    }
}
