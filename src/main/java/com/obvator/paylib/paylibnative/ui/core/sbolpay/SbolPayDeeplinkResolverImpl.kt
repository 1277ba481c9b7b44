/*
 * Implements the resolver on top of host and domain services. Availability needs both the feature
 * flag and the availability interactor. Opening a link hands it to the DeeplinkHandler. A return
 * deeplink is built in three steps: the launcher's current state is mapped to a SourceState, the
 * host's initial return deeplink is checked, and the deeplink factory combines the two with the
 * Sbolpay payment type.
 */
package com.obvator.paylib.paylibnative.ui.core.sbolpay

import com.obvator.paylib.paylibdomain.api.deeplink.DeeplinkHandler
import com.obvator.paylib.paylibdomain.api.deeplink.PaylibDeeplinkFactory
import com.obvator.paylib.paylibdomain.api.deeplink.entity.DeeplinkDetails
import com.obvator.paylib.paylibdomain.api.deeplink.entity.DeeplinkPaymentType
import com.obvator.paylib.paylibdomain.api.deeplink.entity.ReturnDeeplinkParseError
import com.obvator.paylib.paylibdomain.api.deeplink.entity.SourceState
import com.obvator.paylib.paylibdomain.api.deeplink.interactors.DeeplinkSupportInteractor
import com.obvator.paylib.paylibdomain.api.sbol.interactors.SbolAvailabilityInteractor
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags
import com.obvator.paylib.paylibnative.ui.core.sbolpay.SbolPayDeeplinkResolver.SbolPayDeeplinkError
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherState

internal class SbolPayDeeplinkResolverImpl(
    private val launchRequestHandler: LaunchRequestHandler,
    private val deeplinkHandler: DeeplinkHandler,
    private val deeplinkFactory: PaylibDeeplinkFactory,
    private val sbolAvailabilityInteractor: SbolAvailabilityInteractor,
    private val deeplinkSupportInteractor: DeeplinkSupportInteractor,
    private val config: FeatureFlags,
    loggerFactory: PaylibLoggerFactory,
) : SbolPayDeeplinkResolver {

    private val logger = loggerFactory.get("SbolPayDeeplinkResolver")

    /**
     * The flag is checked first; when it is off, the interactor is never asked.
     */
    override fun isSbolPayAvailable(): Boolean = config.isSbolPayEnabled() && sbolAvailabilityInteractor.isSbolPayAvailable()

    override fun openSbolPay(deeplink: String): Boolean = deeplinkHandler.openDeeplink(deeplink, null)

    override fun createReturnDeeplink(): String {
        // Three launcher states have a payment to return to. A waiting product step gives a
        // Product source with order id, product id, price, currency, description and title. An
        // in-progress application gives an Application source. A done payment gives an Invoice
        // source holding only its invoice id. Any other state throws.
        val sourceState = when (val state = launchRequestHandler.currentState()) {
            is LauncherState.LauncherStepGroup.LauncherStepWaiting ->
                SourceState.Product(
                    state.orderId, state.productId, state.product.price, state.product.currency, state.product.description, state.product.title
                )
            is LauncherState.LauncherFinishGroup.LauncherInProgressState -> SourceState.Application(
                state.application.applicationId, state.orderId, state.paymentId, state.application.applicationName
            )
            is LauncherState.LauncherPaymentGroup.LauncherPaymentDone -> SourceState.Invoice(state.invoice.invoiceId)
            else -> throw SbolPayDeeplinkError("No payment to return to")
        }
        val initialReturnDeeplink = deeplinkHandler.provideInitialReturnDeepLink()
        // A null, empty or blank link, or one the support interactor rejects, fails before the
        // factory is called. The message includes the rejected value.
        if (initialReturnDeeplink.isNullOrBlank() || !deeplinkSupportInteractor.isDeeplinkSupported(initialReturnDeeplink)) {
            throw SbolPayDeeplinkError("Return deeplink $initialReturnDeeplink is not supported")
        }
        return try {
            deeplinkFactory.createDeeplink(initialReturnDeeplink, DeeplinkDetails(sourceState, DeeplinkPaymentType.Sbolpay))
        } catch (e: ReturnDeeplinkParseError) {
            logger.e(e) { "createReturnDeeplink" }
            throw SbolPayDeeplinkError(e.message, e)
        }
    }
}
