package com.obvator.paylib.paylibnative.ui.routing

import androidx.core.os.bundleOf
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.api.presentation.PaylibHostRouter
import com.obvator.paylib.paylibnative.ui.common.startparams.StartParams
import com.obvator.paylib.paylibnative.ui.common.view.ErrorViewModel
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler
import com.obvator.paylib.paylibnative.ui.rootcontainer.RootContainerHost
import com.obvator.paylib.paylibnative.ui.screens.invoice.InvoiceFragment
import com.obvator.paylib.paylibnative.ui.screens.manualupdate.ManualUpdateFragment
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragment
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragmentParameters
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessFragment
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessFragmentParameters

internal class InternalPaylibRouterImpl(
    private val host: RootContainerHost,
    hostRouter: PaylibHostRouter?,
    launchRequestHandler: LaunchRequestHandler,
    loggerFactory: PaylibLoggerFactory,
) : InternalPaylibRouter {

    private val logger = loggerFactory.get("InternalPaylibRouter")

    override fun pushInvoiceDetailsScreen() = host.showScreen(InvoiceFragment::class.java, null, true)

    override fun openInvoiceDetails(isUpdate: Boolean) =
        host.showScreen(InvoiceFragment::class.java, bundleOf(InvoiceFragment.IS_UPDATE to isUpdate), false)

    override fun pushPaymentErrorScreen(parameters: PaymentErrorFragmentParameters) =
        host.showScreen(PaymentErrorFragment::class.java, bundleOf(PaymentErrorFragment.PARAMETERS to parameters), true)

    override fun openPaymentErrorScreen(parameters: PaymentErrorFragmentParameters) =
        host.showScreen(PaymentErrorFragment::class.java, bundleOf(PaymentErrorFragment.PARAMETERS to parameters), false)

    override fun openPaymentSuccessScreen(parameters: PaymentSuccessFragmentParameters) =
        host.showScreen(PaymentSuccessFragment::class.java, bundleOf(PaymentSuccessFragment.PARAMETERS to parameters), false)

    override fun manualUpdate() = host.showScreen(ManualUpdateFragment::class.java, null, false)

    override fun openResult(route: ResultRoute, startParams: StartParams?) {
        logger.d { "openResult(${route.type})" }
        when (route.type) {
            ResultRouteType.NONE -> if (route.kind == ErrorViewModel.ErrorButtonState.BACK) openInvoiceDetails(false) else back()
            ResultRouteType.CARDS,
            ResultRouteType.PAYMENT,
            ResultRouteType.DEEPLINK_RESULT -> back()
        }
    }

    override fun back() {
        if (!host.popScreen()) close()
    }

    override fun close() = host.closeSheet()
}
