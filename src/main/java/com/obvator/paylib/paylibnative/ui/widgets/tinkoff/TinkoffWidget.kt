/*
 * Offers paying through the Tinkoff app as one payment way, available only when a feature flag and
 * the availability interactor both allow it. pay first builds a return deeplink from the
 * launcher's current state and selects TinkoffPay with it. It then collects
 * paymentModel.confirmPayment() on the main scope, opens the received form URL in the app's
 * package, and routes to either the deeplink result screen or an error. Every failure path ends in
 * router.showError with ResultRouteType.NONE.
 */
package com.obvator.paylib.paylibnative.ui.widgets.tinkoff

import android.content.Context
import com.obvator.paylib.paylibdomain.api.deeplink.DeeplinkHandler
import com.obvator.paylib.paylibdomain.api.deeplink.PaylibDeeplinkFactory
import com.obvator.paylib.paylibdomain.api.deeplink.entity.DeeplinkDetails
import com.obvator.paylib.paylibdomain.api.deeplink.entity.DeeplinkPaymentType
import com.obvator.paylib.paylibdomain.api.deeplink.entity.SourceState
import com.obvator.paylib.paylibdomain.api.deeplink.interactors.DeeplinkSupportInteractor
import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.paylibdomain.api.payment.PaymentMethodSelector
import com.obvator.paylib.paylibdomain.api.tinkoff.interactors.TinkoffAvailabilityInteractor
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags
import com.obvator.paylib.paylibnative.ui.core.interactors.sbp.entity.BankOpenUnavailableException
import com.obvator.paylib.paylibnative.ui.domain.error.PaylibIllegalStateException
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherState
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.routing.ResultRouteType
import com.obvator.paylib.paylibnative.ui.screens.payment.showError
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayWidget
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentMethod
import com.obvator.paylib.paylibpayment.api.domain.entity.TinkoffPayUrlReceived
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Paying in the Tinkoff app: the invoice's link opens the app, which comes back by the return
 * deeplink made here.
 */
@Suppress("LongParameterList")
internal class TinkoffWidget(
    private val paymentModel: PaymentModel,
    private val router: InternalPaylibRouter,
    private val config: FeatureFlags,
    paymentWaySelector: PaymentWaySelector,
    dispatchers: CoroutineDispatchers,
    loggerFactory: PaylibLoggerFactory,
    private val deeplinkSupportInteractor: DeeplinkSupportInteractor,
    private val tinkoffAvailabilityInteractor: TinkoffAvailabilityInteractor,
    private val deeplinkHandler: DeeplinkHandler,
    private val launcher: LaunchRequestHandler,
    private val deeplinkFactory: PaylibDeeplinkFactory,
    private val context: Context,
    private val paymentMethodSelector: PaymentMethodSelector,
) : PaymentWayWidget {

    /**
     * Logs under its own tag; pay uses it to record which URL is opened in which package.
     */
    private val logger = loggerFactory.get("TinkoffWidgetHandler")

    /**
     * The invoice is not read, so the answer is the same for every invoice.
     */
    override suspend fun isAvailable(invoice: Invoice) =
        config.isPaylibTinkoffPayEnabled() && tinkoffAvailabilityInteractor.isTinkoffSupported

    override fun pay() {
        // If no return deeplink can be built, pay stops here: it shows an error and neither
        // selects a method nor starts confirmation.
        val returnDeeplink = createReturnDeeplink() ?: return router.showError(PaylibIllegalStateException(), ResultRouteType.NONE)
        // The method, carrying the return deeplink, is selected before confirmPayment() is
        // collected below.
        paymentMethodSelector.selectPaymentMethod(PaymentMethod.TinkoffPay(returnDeeplink))
        // A new main scope on each call lets pay return at once while confirmation runs;
        // collection lasts as long as the flow emits.
        MainScope().launch {
            paymentModel.confirmPayment().collect { state ->
                when (state) {
                    is AsyncState.Content -> {
                        // The cast expects a TinkoffPayUrlReceived action; any other action type
                        // in a Content state throws ClassCastException inside the coroutine.
                        val formUrl = (state.content.paymentAction as TinkoffPayUrlReceived).formUrl
                        // The target package comes from a string resource, so openDeeplink is told
                        // which app should take the URL.
                        val packageName = context.getString(R.string.paylib_native_tinkoff_application_package_name)
                        logger.d { "open $formUrl in $packageName" }
                        // A false result leaves the user on BankOpenUnavailableException instead
                        // of the result screen.
                        if (deeplinkHandler.openDeeplink(formUrl, packageName)) {
                            router.openDeeplinkResultScreen()
                        } else {
                            router.showError(BankOpenUnavailableException, ResultRouteType.NONE)
                        }
                    }
                    is AsyncState.Error -> router.showError(state.error, ResultRouteType.NONE)
                    else -> Unit
                }
            }
        }
    }

    // The app comes back to the launch this payment belongs to.
    private fun createReturnDeeplink(): String? {
        // Maps the launcher state to the source the app returns to. A waiting product step gives
        // Product with the order and product details, an in-progress finish gives Application, and
        // a finished payment gives Invoice by its id. Any other state returns null, which pay
        // turns into an error.
        val sourceState = when (val state = launcher.currentState()) {
            is LauncherState.LauncherStepGroup.LauncherStepWaiting ->
                SourceState.Product(
                    state.orderId, state.productId, state.product.price, state.product.currency, state.product.description, state.product.title
                )
            is LauncherState.LauncherFinishGroup.LauncherInProgressState -> SourceState.Application(
                state.application.applicationId, state.orderId, state.paymentId, state.application.applicationName
            )
            is LauncherState.LauncherPaymentGroup.LauncherPaymentDone -> SourceState.Invoice(state.invoice.invoiceId)
            else -> return null
        }
        // A missing base deeplink, or one the interactor does not support, also gives null.
        val initialReturnDeeplink = deeplinkHandler.provideInitialReturnDeepLink()
            ?.takeIf { deeplinkSupportInteractor.isDeeplinkSupported(it) } ?: return null
        // Combines the base deeplink with the source and a Tinkoff payment type into the link the
        // app comes back by.
        return deeplinkFactory.createDeeplink(initialReturnDeeplink, DeeplinkDetails(sourceState, DeeplinkPaymentType.Tinkoff(true)))
    }
}
