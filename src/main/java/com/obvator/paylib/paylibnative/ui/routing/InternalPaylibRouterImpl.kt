/*
 * Turns each navigation request from the payment screens into a call on the root container host.
 * Most methods pass showScreen a screen class, an optional arguments bundle and a flag: the push
 * methods pass true, while the open methods and manualUpdate pass false. openResult picks the next
 * screen from a result route's type, using returnToScreen to reuse a screen already shown and the
 * launcher's current state to decide how a payment starts again. back pops one screen and closes
 * the sheet when the host pops none.
 */
package com.obvator.paylib.paylibnative.ui.routing

import androidx.core.os.bundleOf
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.api.presentation.PaylibHostRouter
import com.obvator.paylib.paylibnative.ui.common.startparams.StartParams
import com.obvator.paylib.paylibnative.ui.common.view.ErrorViewModel
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherState
import com.obvator.paylib.paylibnative.ui.rootcontainer.RootContainerHost
import com.obvator.paylib.paylibnative.ui.screens.banks.BanksFragment
import com.obvator.paylib.paylibnative.ui.screens.cards.CardsFragment
import com.obvator.paylib.paylibnative.ui.screens.cardsaving.CardSavingFragment
import com.obvator.paylib.paylibnative.ui.screens.deeplinkresult.DeeplinkResultFragment
import com.obvator.paylib.paylibnative.ui.screens.invoice.InvoiceFragment
import com.obvator.paylib.paylibnative.ui.screens.loading.LoadingFragment
import com.obvator.paylib.paylibnative.ui.screens.manualupdate.ManualUpdateFragment
import com.obvator.paylib.paylibnative.ui.screens.mobileb.MobileBFragment
import com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.MobileConfirmFragment
import com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.viewobjects.SmsConfirmViewObject
import com.obvator.paylib.paylibnative.ui.screens.payment.PaymentFragment
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragment
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragmentParameters
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessFragment
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessFragmentParameters
import com.obvator.paylib.paylibnative.ui.screens.webpayment.WebPaymentFragment
import com.obvator.paylib.paylibnative.ui.screens.webpayment.viewobjects.WebScreenStartParams
import javax.inject.Provider

internal class InternalPaylibRouterImpl(
    private val host: RootContainerHost,
    hostRouter: PaylibHostRouter?,
    private val launchRequestHandler: LaunchRequestHandler,
    private val webPaymentFragmentProvider: Provider<WebPaymentFragment>,
    loggerFactory: PaylibLoggerFactory,
) : InternalPaylibRouter {

    /**
     * Log lines from this router carry this tag, and openResult logs each route type it receives.
     */
    private val logger = loggerFactory.get("InternalPaylibRouter")

    // The invoice already on the stack is returned to rather than shown a second time.
    override fun pushInvoiceDetailsScreen() {
        if (!host.returnToScreen(InvoiceFragment::class.java)) host.showScreen(InvoiceFragment::class.java, null, true)
    }

    /**
     * Shows the invoice with IS_UPDATE in its arguments and false as the flag.
     * pushInvoiceDetailsScreen instead passes no bundle and true.
     */
    override fun openInvoiceDetails(isUpdate: Boolean) =
        host.showScreen(InvoiceFragment::class.java, bundleOf(InvoiceFragment.IS_UPDATE to isUpdate), false)

    /**
     * Same screen and arguments as openPaymentErrorScreen below; only the flag differs, true here
     * and false there.
     */
    override fun pushPaymentErrorScreen(parameters: PaymentErrorFragmentParameters) =
        host.showScreen(PaymentErrorFragment::class.java, bundleOf(PaymentErrorFragment.PARAMETERS to parameters), true)

    override fun openPaymentErrorScreen(parameters: PaymentErrorFragmentParameters) =
        host.showScreen(PaymentErrorFragment::class.java, bundleOf(PaymentErrorFragment.PARAMETERS to parameters), false)

    override fun openPaymentSuccessScreen(parameters: PaymentSuccessFragmentParameters) =
        host.showScreen(PaymentSuccessFragment::class.java, bundleOf(PaymentSuccessFragment.PARAMETERS to parameters), false)

    override fun manualUpdate() = host.showScreen(ManualUpdateFragment::class.java, null, false)

    override fun pushCardsScreen() = host.showScreen(CardsFragment::class.java, null, true)

    override fun pushPaymentScreen() = host.showScreen(PaymentFragment::class.java, null, true)

    override fun pushBanksScreen() = host.showScreen(BanksFragment::class.java, null, true)

    override fun pushMobileBScreen() = host.showScreen(MobileBFragment::class.java, null, true)

    override fun pushMobileConfirmScreen(confirm: SmsConfirmViewObject) =
        host.showScreen(MobileConfirmFragment::class.java, bundleOf(MobileConfirmFragment.CONFIRM to confirm), true)

    override fun pushSaveCardScreen() = host.showScreen(CardSavingFragment::class.java, null, true)

    /**
     * The only route that hands the host a fragment object instead of a class. A fragment is taken
     * from the provider and given its START_PARAMS arguments before it is shown with the flag set
     * to true.
     */
    override fun pushWebPaymentScreen(startParams: WebScreenStartParams) = host.showScreen(
        webPaymentFragmentProvider.get().apply { arguments = bundleOf(WebPaymentFragment.START_PARAMS to startParams) },
        true,
    )

    /**
     * Shows the deeplink result screen with no arguments. The DEEPLINK_RESULT branch of openResult
     * shows the same screen with MANUAL_UPDATE set to true.
     */
    override fun openDeeplinkResultScreen() = host.showScreen(DeeplinkResultFragment::class.java, null, false)

    /**
     * Each route type leads to exactly one action. For example, a CARDS route returns to a cards
     * screen already shown, and pushes a new one only when returnToScreen reports false.
     */
    override fun openResult(route: ResultRoute, startParams: StartParams?) {
        logger.d { "openResult(${route.type})" }
        when (route.type) {
            // NONE with the BACK kind opens the invoice with isUpdate false. Any other kind goes
            // back one screen, which closes the sheet when nothing can be popped.
            ResultRouteType.NONE -> if (route.kind == ErrorViewModel.ErrorButtonState.BACK) openInvoiceDetails(false) else back()
            // The payment screen pays again when it is returned to; without one the payment starts over.
            ResultRouteType.PAYMENT -> if (!host.returnToScreen(PaymentFragment::class.java)) payAgain()
            ResultRouteType.CARDS -> if (!host.returnToScreen(CardsFragment::class.java)) pushCardsScreen()
            ResultRouteType.DEEPLINK_RESULT ->
                host.showScreen(DeeplinkResultFragment::class.java, bundleOf(DeeplinkResultFragment.MANUAL_UPDATE to true), false)
        }
    }

    // A purchase never made is made anew; a made one's invoice is fetched again to pay.
    private fun payAgain() = when (launchRequestHandler.currentState()) {
        is LauncherState.LauncherStepGroup.LauncherStepStarted -> host.showScreen(LoadingFragment::class.java, null, false)
        else -> openInvoiceDetails(true)
    }

    /**
     * When popScreen reports false, the sheet is closed instead of the back request being dropped.
     */
    override fun back() {
        if (!host.popScreen()) close()
    }

    override fun close() = host.closeSheet()
}
