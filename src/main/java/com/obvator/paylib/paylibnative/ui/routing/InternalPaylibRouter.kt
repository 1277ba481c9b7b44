package com.obvator.paylib.paylibnative.ui.routing

import com.obvator.paylib.paylibnative.ui.common.startparams.StartParams
import com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.viewobjects.SmsConfirmViewObject
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragmentParameters
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessFragmentParameters
import com.obvator.paylib.paylibnative.ui.screens.webpayment.viewobjects.WebPaymentStartParams
import com.obvator.paylib.paylibnative.ui.screens.webpayment.viewobjects.WebScreenStartParams

/**
 * Moves between the sheet's screens. A push keeps the current screen to come back to; an open
 * starts over from the new screen.
 */
internal interface InternalPaylibRouter {
    fun pushInvoiceDetailsScreen()

    /**
     * With isUpdate the invoice is fetched again.
     */
    fun openInvoiceDetails(isUpdate: Boolean)

    fun pushPaymentErrorScreen(parameters: PaymentErrorFragmentParameters)

    fun openPaymentErrorScreen(parameters: PaymentErrorFragmentParameters)

    /**
     * Starts over from the error screen, so back from it closes the sheet.
     */
    fun showPaymentError(parameters: PaymentErrorFragmentParameters) = openPaymentErrorScreen(parameters)

    fun openPaymentSuccessScreen(parameters: PaymentSuccessFragmentParameters)

    fun manualUpdate()

    fun pushCardsScreen()

    fun pushPaymentScreen()

    fun pushBanksScreen()

    fun pushMobileBScreen()

    fun pushMobileConfirmScreen(confirm: SmsConfirmViewObject)

    fun pushSaveCardScreen()

    fun pushWebPaymentScreen(startParams: WebScreenStartParams)

    fun pushWebPaymentScreen(startParams: WebPaymentStartParams) =
        pushWebPaymentScreen(WebScreenStartParams(isCardShouldBeSaved = false, isBackEnabled = true))

    /**
     * A web payment screen that saves the card and can be left with back.
     */
    fun pushAddCardScreen() = pushWebPaymentScreen(WebScreenStartParams(isCardShouldBeSaved = true, isBackEnabled = true))

    /**
     * Waits for the app the payment went to.
     */
    fun openDeeplinkResultScreen()

    /**
     * Follows the action of the error screen's button; see InternalPaylibRouterImpl.
     */
    fun openResult(route: ResultRoute, startParams: StartParams?)

    /**
     * Returns to the screen before, or closes the sheet from its first screen.
     */
    fun back()

    fun close()

    /**
     * closePaylib, closeScreen and finish all do only what close does.
     */
    fun closePaylib() = close()

    fun closeScreen() = close()

    fun finish() = close()
}
