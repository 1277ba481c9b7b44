/*
 * Builds the payment sheet's singleton Dagger graph from what the host supplies
 * (PaylibNativePayMethodsDependencies) plus the tool interfaces of the domain, logging, network,
 * payment and platform modules. create passes all six to the generated builder, and Dagger's
 * build() throws if any of them is missing. The graph serves PaylibNativeTools along with the
 * launch, finish-code, analytics, flag, deeplink and routing objects that the sheet reads.
 */
package com.obvator.paylib.paylibnative.ui.di

import com.obvator.paylib.paylibdomain.api.deeplink.DeeplinkHandler
import com.obvator.paylib.paylibdomain.api.di.PaylibDomainTools
import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools
import com.obvator.paylib.paylibnative.api.deviceauth.DeviceAuthDelegate
import com.obvator.paylib.paylibnative.api.di.PaylibNativeTools
import com.obvator.paylib.paylibnative.api.presentation.PaylibHostRouter
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags
import com.obvator.paylib.paylibnative.ui.core.interactors.sbp.OpenBankAppInteractor
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherInteractor
import com.obvator.paylib.paylibnetwork.api.di.PaylibNetworkTools
import com.obvator.paylib.paylibnetwork.api.domain.WebViewCertificateVerifier
import com.obvator.paylib.paylibpayment.api.di.PaylibPaymentTools
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools
import dagger.Component
import javax.inject.Singleton

/**
 * Scoped bindings are shared for the life of one component instance, not the whole process.
 */
@Singleton
@Component(
    dependencies = [
        PaylibNativePayMethodsDependencies::class,
        PaylibDomainTools::class,
        PaylibLoggingTools::class,
        PaylibNetworkTools::class,
        PaylibPaymentTools::class,
        PaylibPlatformTools::class
    ]
)
/**
 * Every provision getter of the listed dependency interfaces becomes a binding that these members
 * can be built from.
 */
internal interface PaylibNativeComponent : PaylibNativeTools {
    /**
     * Nullable, so every reader has to handle a graph that has no host router.
     */
    val hostRouter: PaylibHostRouter?
    val launcherDomain: LaunchRequestHandler
    /**
     * Launch state and close handling come from here; the activity reaches them through its own
     * launch graph.
     */
    val launcherInteractor: LauncherInteractor
    val finishCodeReceiver: FinishCodeReceiver
    val analyticsTracker: AnalyticsTracker
    val featureFlags: FeatureFlags
    val deeplinkHandler: DeeplinkHandler
    /**
     * Nullable, like the host-supplied field of the same type, so the sheet must work without
     * device authentication.
     */
    val deviceAuthDelegate: DeviceAuthDelegate?
    val sbpInteractor: OpenBankAppInteractor
    val webViewCertificateVerifier: WebViewCertificateVerifier

    /**
     * Java callers use it as the static PaylibNativeComponent.create.
     */
    companion object {
        @JvmStatic
        fun create(
            paylibNativePayMethodsDependencies: PaylibNativePayMethodsDependencies,
            paylibDomainTools: PaylibDomainTools,
            paylibLoggingTools: PaylibLoggingTools,
            paylibNetworkTools: PaylibNetworkTools,
            paylibPaymentTools: PaylibPaymentTools,
            paylibPlatformTools: PaylibPlatformTools
        ): PaylibNativeComponent = DaggerPaylibNativeComponent.builder()
            .paylibNativePayMethodsDependencies(paylibNativePayMethodsDependencies)
            .paylibDomainTools(paylibDomainTools)
            .paylibLoggingTools(paylibLoggingTools)
            .paylibNetworkTools(paylibNetworkTools)
            .paylibPaymentTools(paylibPaymentTools)
            .paylibPlatformTools(paylibPlatformTools)
            .build()
    }
}
