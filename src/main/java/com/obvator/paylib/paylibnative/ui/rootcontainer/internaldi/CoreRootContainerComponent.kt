package com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModel
import com.obvator.paylib.paylibdomain.api.di.PaylibDomainTools
import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.api.presentation.PaylibHostRouter
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsEventSender
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsPresenterFactory
import com.obvator.paylib.paylibnative.ui.common.CommonConfigFactory
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags
import com.obvator.paylib.paylibnative.ui.core.common.CommonStateHolderFactory
import com.obvator.paylib.paylibnative.ui.core.purchase.actions.PurchaseActionFactory
import com.obvator.paylib.paylibnative.ui.core.purchase.domain.PurchaseRepositoryFactory
import com.obvator.paylib.paylibnative.ui.core.purchase.models.PurchaseModelFactory
import com.obvator.paylib.paylibnative.ui.core.sbolpay.SbolPayDeeplinkResolverFactory
import com.obvator.paylib.paylibnative.ui.di.PaylibNativeComponent
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherInteractor
import com.obvator.paylib.paylibnative.ui.rootcontainer.RootContainerHost
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouterFactory
import com.obvator.paylib.paylibnative.ui.screens.invoice.InvoiceFragment
import com.obvator.paylib.paylibnative.ui.screens.invoice.InvoicePresenterFactory
import com.obvator.paylib.paylibnative.ui.screens.invoice.InvoiceViewModel
import com.obvator.paylib.paylibnative.ui.screens.invoice.InvoiceViewModelFactory
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceConfigViewObjectFactory
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoicePaymentWaysViewObjectFactory
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceViewStateMapper
import com.obvator.paylib.paylibnative.ui.screens.loading.LoadingFragment
import com.obvator.paylib.paylibnative.ui.screens.loading.LoadingFragmentFactory
import com.obvator.paylib.paylibnative.ui.screens.loading.LoadingViewModel
import com.obvator.paylib.paylibnative.ui.screens.loading.LoadingViewModelFactory
import com.obvator.paylib.paylibnative.ui.screens.manualupdate.ManualUpdateDependenciesFactory
import com.obvator.paylib.paylibnative.ui.screens.manualupdate.ManualUpdateFragment
import com.obvator.paylib.paylibnative.ui.screens.manualupdate.ManualUpdatePresenterFactory
import com.obvator.paylib.paylibnative.ui.screens.manualupdate.ManualUpdateViewModel
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragment
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorPresenterFactory
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorViewModel2
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorViewModelFactory
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessFragment
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessPresenterFactory
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessViewModel
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessViewModelFactory
import com.obvator.paylib.paylibnative.ui.utils.ext.toPaymentWayViewType
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayItems.PaymentWayType
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelectorFactory
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaysStateHolder
import com.obvator.paylib.paylibpayment.api.di.PaylibPaymentTools
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import javax.inject.Provider

/**
 * The sheet graph of one launch with the screens every purchase passes through (loading, invoice,
 * success, error, manual update), wired through the same factories as RootContainerComponentFactory,
 * which takes its place once the payment way screens and widgets are there.
 */
internal class CoreRootContainerComponent(
    private val native: PaylibNativeComponent,
    payment: PaylibPaymentTools,
    domain: PaylibDomainTools,
    private val logging: PaylibLoggingTools,
    platform: PaylibPlatformTools,
) : RootContainerComponent {

    private val rootContainerHostProvider = scoped(RootContainerHostFactory.create())
    private val loggerFactoryProvider = Provider { logging.loggerFactory }
    private val launcherProvider = Provider { native.launcherDomain }
    private val finishCodeReceiverProvider = Provider { native.finishCodeReceiver }
    private val analyticsProvider = Provider { native.analyticsTracker }
    private val configProvider = Provider { native.featureFlags }
    private val paymentModelProvider = Provider { domain.model }
    private val dispatchersProvider = Provider { platform.coroutineDispatchers }
    private val routerImplProvider = scoped(
        InternalPaylibRouterFactory.create(rootContainerHostProvider, Provider { native.hostRouter }, launcherProvider, loggerFactoryProvider)
    )
    private val routerProvider = Provider<InternalPaylibRouter> { routerImplProvider.get() }
    private val paymentWaySelectorProvider = scoped(PaymentWaySelectorFactory.create(analyticsProvider))
    private val analyticsPresenterProvider = AnalyticsPresenterFactory.create(launcherProvider, paymentWaySelectorProvider)
        .let { presenter -> Provider<AnalyticsEventSender> { presenter.get() } }
    private val commonStateHolderProvider = CommonStateHolderFactory.create(dispatchersProvider, loggerFactoryProvider)
    private val purchaseActionProvider = PurchaseActionFactory.create(
        PurchaseRepositoryFactory.create(launcherProvider),
        Provider { payment.purchasesNetworkClient },
        Provider { payment.applicationNetworkClient },
        loggerFactoryProvider,
    )
    private val purchaseModelProvider = scoped(PurchaseModelFactory.create(purchaseActionProvider, commonStateHolderProvider))
    private val sbolPayDeeplinkResolverProvider = SingleCheck.provider(
        SbolPayDeeplinkResolverFactory.create(
            launcherProvider,
            Provider { native.deeplinkHandler },
            Provider { domain.paylibDeeplinkFactory },
            Provider { domain.sbolAccesabilityInteractor },
            Provider { domain.deeplinkSupportInteractor },
            configProvider,
            loggerFactoryProvider,
        )
    )

    // Until the payment way widgets are there, the invoice lists the ways it offers and none pays.
    private val paymentWaysStateHolder: PaymentWaysStateHolder = object : PaymentWaysStateHolder {
        override suspend fun paymentWays(invoice: Invoice) = invoice.paymentWays.mapNotNull { it.toPaymentWayViewType() }

        override fun pay(paymentWay: PaymentWayType) = logging.loggerFactory.get("PaymentWays").w { "no widget for $paymentWay" }
    }

    private val viewModelProviders: Map<Class<out ViewModel>, Provider<out ViewModel>> = mapOf(
        LoadingViewModel::class.java to LoadingViewModelFactory.create(
            paymentModelProvider, purchaseModelProvider, finishCodeReceiverProvider, launcherProvider, routerProvider,
            configProvider, sbolPayDeeplinkResolverProvider, loggerFactoryProvider,
        ),
        InvoiceViewModel::class.java to InvoicePresenterFactory.create(
            paymentModelProvider, finishCodeReceiverProvider, analyticsProvider, routerProvider, launcherProvider,
            loggerFactoryProvider, Provider<InvoiceViewStateMapper>(InvoiceConfigViewObjectFactory.create(configProvider)::get),
            scoped(InvoicePaymentWaysViewObjectFactory.create(configProvider, paymentWaySelectorProvider)),
            paymentWaySelectorProvider, Provider { paymentWaysStateHolder }, Provider { domain.cardsHolder },
        ),
        PaymentSuccessViewModel::class.java to PaymentSuccessViewModelFactory.create(
            analyticsProvider, dispatchersProvider, paymentModelProvider, finishCodeReceiverProvider, routerProvider,
            configProvider, analyticsPresenterProvider,
        ),
        PaymentErrorViewModel2::class.java to PaymentErrorPresenterFactory.create(
            analyticsProvider, finishCodeReceiverProvider, routerProvider, configProvider, analyticsPresenterProvider,
        ),
        ManualUpdateViewModel::class.java to ManualUpdatePresenterFactory.create(
            routerProvider, paymentModelProvider, configProvider, finishCodeReceiverProvider, loggerFactoryProvider,
        ),
    )

    @Suppress("UNCHECKED_CAST")
    private val viewModelFactoryProvider = SingleCheck.provider(
        RootContainerViewModelFactory.create(
            { viewModelProviders as Map<Class<out ViewModel>, Provider<ViewModel>> },
            loggerFactoryProvider,
        )
    ).let { factory -> Provider<InternalDiComponent> { factory.get() } }
    private val commonDependenciesProvider = SingleCheck.provider(CommonConfigFactory.create(configProvider, loggerFactoryProvider))

    private val fragmentProviders: Map<Class<out Fragment>, Provider<out Fragment>> = mapOf(
        LoadingFragment::class.java to LoadingFragmentFactory.create(viewModelFactoryProvider, commonDependenciesProvider),
        InvoiceFragment::class.java to InvoiceViewModelFactory.create(
            viewModelFactoryProvider, commonDependenciesProvider, paymentWaySelectorProvider, loggerFactoryProvider,
        ),
        PaymentSuccessFragment::class.java to PaymentSuccessPresenterFactory.create(viewModelFactoryProvider, commonDependenciesProvider),
        PaymentErrorFragment::class.java to PaymentErrorViewModelFactory.create(viewModelFactoryProvider, commonDependenciesProvider),
        ManualUpdateFragment::class.java to ManualUpdateDependenciesFactory.create(viewModelFactoryProvider, commonDependenciesProvider),
    )

    override val rootContainer: RootContainerHost get() = rootContainerHostProvider.get()
    override val launcherInteractor: LauncherInteractor = native.launcherInteractor
    override val config: FeatureFlags get() = native.featureFlags
    override val commonHelper: CommonDependencies get() = commonDependenciesProvider.get()

    @Suppress("UNCHECKED_CAST")
    override val fragmentFactory: FragmentFactory
        get() = RootContainerFragmentFactory(fragmentProviders as Map<Class<out Fragment>, Provider<Fragment>>)
    override val internalRouter: InternalPaylibRouter get() = routerProvider.get()
    override val hostRouter: PaylibHostRouter? get() = native.hostRouter
    override val loggerFactory: PaylibLoggerFactory get() = logging.loggerFactory

    private fun <T : Any> scoped(provider: Provider<T>): Provider<T> = DoubleCheck.provider<Provider<T>, T>(provider)
}
