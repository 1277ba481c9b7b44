/*
 * Opens a bank app to pay by SBP. openBankApp records the bank scheme, builds a return deeplink
 * from the launcher's current state, selects SBP carrying that link, and then requests payment
 * confirmation. The returned flow maps each confirmation state through mapConfirmState. For a
 * Content state with an SbpUrlReceived action, the form URL's scheme is swapped for the bank
 * scheme and the result is opened through the deeplink handler. This mapping, including the open
 * attempt, runs only when the flow is collected, via BankAppStateFlow and BankAppStateCollector.
 * The bankSchema field is shared state that getBankSchema reads back.
 */
package com.obvator.paylib.paylibnative.ui.core.interactors.sbp

import android.net.Uri
import com.obvator.paylib.paylibdomain.api.deeplink.DeeplinkHandler
import com.obvator.paylib.paylibdomain.api.deeplink.PaylibDeeplinkFactory
import com.obvator.paylib.paylibdomain.api.deeplink.entity.DeeplinkDetails
import com.obvator.paylib.paylibdomain.api.deeplink.entity.DeeplinkPaymentType
import com.obvator.paylib.paylibdomain.api.deeplink.entity.ReturnDeeplinkParseError
import com.obvator.paylib.paylibdomain.api.deeplink.entity.SourceState
import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibdomain.api.entity.ConfirmPaymentResult
import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.paylibdomain.api.payment.PaymentMethodSelector
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.core.interactors.sbp.entity.BankOpenUnavailableException
import com.obvator.paylib.paylibnative.ui.domain.error.DefaultPaymentException
import com.obvator.paylib.paylibnative.ui.domain.error.PaylibIllegalStateException
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherState
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentMethod
import com.obvator.paylib.paylibpayment.api.domain.entity.SbpUrlReceived
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

internal class OpenBankAppInteractorImpl @Inject constructor(
    private val paymentModel: PaymentModel,
    private val deeplinkHandler: DeeplinkHandler,
    private val payDeeplinkFactory: PaylibDeeplinkFactory,
    private val paylibStateManager: LaunchRequestHandler,
    loggerFactory: PaylibLoggerFactory,
    private val paymentMethodSelector: PaymentMethodSelector,
) : OpenBankAppInteractor {

    private val logger = loggerFactory.get("OpenBankAppInteractorImpl")

    /**
     * Holds the scheme from the latest openBankApp call. It is set before anything can fail, so it
     * is kept even when that call returns an error, and it is null before the first call.
     */
    private var bankSchema: String? = null

    override fun getBankSchema(): String? {
        return bankSchema
    }

    /**
     * If no return deeplink can be built, this returns a one-item flow holding an Error with
     * PaylibIllegalStateException, and it neither selects a payment method nor requests
     * confirmation.
     */
    override fun openBankApp(bankSchema: String): Flow<OpenBankAppResult> {
        this.bankSchema = bankSchema

        val returnDeeplink = buildReturnDeeplink() ?: return flowOf(error(PaylibIllegalStateException()))

        // The SBP method carrying the return deeplink is selected before confirmPayment() is
        // requested.
        paymentMethodSelector.selectPaymentMethod(PaymentMethod.Sbp(returnDeeplink))
        // The scheme is passed by value, so a later openBankApp call that overwrites the field
        // does not change how this flow maps its states.
        return BankAppStateFlow(paymentModel.confirmPayment(), this, bankSchema)
    }

    private fun openDeeplink(deeplink: String): Boolean {
        return deeplinkHandler.openDeeplink(deeplink, null)
    }

    /**
     * Maps the launcher state to a SourceState: payment done gives Invoice, step waiting gives
     * Product, and in progress gives Application; any other state gives null and an error log. The
     * result is also null when the initial return deeplink is null or blank, or when the factory
     * throws ReturnDeeplinkParseError, which is logged; other exceptions propagate.
     */
    private fun buildReturnDeeplink(): String? {
        val currentState = paylibStateManager.currentState()
        val sourceState = when (currentState) {
            is LauncherState.LauncherPaymentGroup.LauncherPaymentDone -> currentState.let {
                SourceState.Invoice(invoiceId = it.invoice.invoiceId)
            }

            is LauncherState.LauncherStepGroup.LauncherStepWaiting -> currentState.let {
                SourceState.Product(
                    orderId = it.orderId,
                    productId = it.productId,
                    price = it.product.price,
                    currency = it.product.currency,
                    description = it.product.description,
                    title = it.product.title,
                )
            }

            is LauncherState.LauncherFinishGroup.LauncherInProgressState -> currentState.let {
                SourceState.Application(
                    applicationId = it.application.applicationId,
                    orderId = it.orderId,
                    paymentId = it.paymentId,
                    applicationName = it.application.applicationName,
                )
            }

            else -> null
        }
        if (sourceState == null) {
            logger.e(null, InconsistentStateMessage)
        }
        var deeplink: String? = null
        if (sourceState != null) {
            // takeIf turns a blank base link such as "  " into null, so that case returns null
            // without a log entry.
            val initialReturnDeeplink = deeplinkHandler.provideInitialReturnDeepLink().takeIf { it.isNullOrBlank().not() }
            if (initialReturnDeeplink != null) {
                try {
                    deeplink = payDeeplinkFactory.createDeeplink(
                        initialReturnDeeplink = initialReturnDeeplink,
                        details = DeeplinkDetails(
                            sourceState = sourceState,
                            paymentType = DeeplinkPaymentType.Sbp,
                        ),
                    )
                } catch (e: ReturnDeeplinkParseError) {
                    logger.e(e, ParseErrorLogMessage(e))
                }
            }
        }
        return deeplink
    }

    /**
     * Content without an SbpUrlReceived action and Error without a throwable both map to an Error
     * with DefaultPaymentException; Loading and None pass through as Loading and Idle.
     */
    private fun mapConfirmState(state: AsyncState<ConfirmPaymentResult>, bankSchema: String): OpenBankAppResult {
        return when (state) {
            is AsyncState.Content -> {
                val paymentAction = state.content.paymentAction
                if (paymentAction !is SbpUrlReceived) {
                    error(DefaultPaymentException)
                } else {
                    // Every Content emission with a URL triggers its own open attempt.
                    openBankAppByUrl(paymentAction, bankSchema)
                }
            }

            is AsyncState.Error -> error(state.error ?: DefaultPaymentException)

            is AsyncState.Loading -> OpenBankAppResult.Loading

            is AsyncState.None -> OpenBankAppResult.Idle

        }
    }

    private fun openBankAppByUrl(urlState: SbpUrlReceived, bankSchema: String): OpenBankAppResult {
        logger.d(null, OpenBankAppStateLogMessage(urlState, bankSchema))

        // Replaces the form URL's scheme with the bank app's scheme
        val preparedUrl = Uri.parse(urlState.formUrl)
            .buildUpon()
            .scheme(bankSchema)
            .toString()

        // Example: a form URL with scheme https and bankSchema "bankx" becomes the same host, path
        // and query under scheme bankx.
        val opened = openDeeplink(preparedUrl)
        logger.d(null, DeeplinkLogMessage(preparedUrl))
        // A false return from the deeplink handler becomes an Error with
        // BankOpenUnavailableException.
        return if (opened) OpenBankAppResult.Success
        else error(BankOpenUnavailableException)
    }

    private fun error(error: Throwable): OpenBankAppResult.Error =
        OpenBankAppResult.Error(error)

    private object InconsistentStateMessage : () -> String {
        override fun invoke(): String = "Библиотека находится в неконсистентном состоянии"
    }

    private class ParseErrorLogMessage(
        private val error: ReturnDeeplinkParseError,
    ) : () -> String {
        override fun invoke(): String = "retrieveDeeplink: deeplink parse error: ${error.message}"
    }

    /**
     * Each collect starts a fresh collection of the upstream confirmation flow, so nothing is
     * mapped or opened until a consumer collects.
     */
    private class BankAppStateFlow(
        private val flow: Flow<AsyncState<ConfirmPaymentResult>>,
        private val interactor: OpenBankAppInteractorImpl,
        private val bankSchema: String,
    ) : Flow<OpenBankAppResult> {
        override suspend fun collect(collector: FlowCollector<OpenBankAppResult>) {
            return flow.collect(BankAppStateCollector(collector, interactor, bankSchema))
        }
    }

    /**
     * Emits exactly one mapped result per upstream state, in upstream order, suspending until the
     * downstream collector accepts it.
     */
    class BankAppStateCollector(
        private val collector: FlowCollector<OpenBankAppResult>,
        private val interactor: OpenBankAppInteractorImpl,
        private val bankSchema: String,
    ) : FlowCollector<AsyncState<ConfirmPaymentResult>> {
        override suspend fun emit(value: AsyncState<ConfirmPaymentResult>) {
            collector.emit(interactor.mapConfirmState(value, bankSchema))
        }
    }

    private class OpenBankAppStateLogMessage(
        private val urlState: SbpUrlReceived,
        private val bankSchema: String,
    ) : () -> String {
        override fun invoke(): String = "openBankApp urlState($urlState) bankSchema($bankSchema)"
    }

    private class DeeplinkLogMessage(
        private val deeplink: String
    ) : () -> String {
        override fun invoke(): String = "openBankApp deeplink($deeplink)"
    }
}
