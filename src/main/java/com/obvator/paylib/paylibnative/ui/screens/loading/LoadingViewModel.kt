/*
 * Runs the first step of a payment launch. As soon as the view model exists it collects the
 * purchase load. For the created purchase it reports the purchase to the launch handler, binds the
 * payment model to its invoice id and fetches the invoice details. Content with at least one
 * payment way opens the invoice screen. An empty list, or an error from either load, goes through
 * showError, which records a numeric error code and opens the error screen.
 */
package com.obvator.paylib.paylibnative.ui.screens.loading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.common.ErrorType
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags
import com.obvator.paylib.paylibnative.ui.core.purchase.entity.PurchaseDetails
import com.obvator.paylib.paylibnative.ui.core.purchase.models.PurchaseModel
import com.obvator.paylib.paylibnative.ui.core.sbolpay.SbolPayDeeplinkResolver
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.routing.ResultRoute
import com.obvator.paylib.paylibnative.ui.routing.ResultRouteType
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragmentParameters
import com.obvator.paylib.paylibnative.ui.utils.ext.toButtonState
import com.obvator.paylib.paylibnative.ui.utils.ext.toPaymentErrorState
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PaylibException
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Creates the launch's purchase, loads its invoice and goes on to the invoice.
 */
@Suppress("LongParameterList")
internal class LoadingViewModel(
    private val paymentModel: PaymentModel,
    private val purchaseModel: PurchaseModel,
    private val finishCodeReceiver: FinishCodeReceiver,
    private val launchRequestHandler: LaunchRequestHandler,
    private val router: InternalPaylibRouter,
    config: FeatureFlags,
    sbolPayDeeplinkResolver: SbolPayDeeplinkResolver,
    loggerFactory: PaylibLoggerFactory,
) : ViewModel() {

    /**
     * The invoice offers no way to pay.
     */
    object UnknownPayment : PaylibException("No payment ways", null)

    private val logger = loggerFactory.get("LoadingViewModel")

    /**
     * Loading begins in init, so it runs once per view model rather than once per view. Emissions
     * other than content and error are ignored.
     */
    init {
        viewModelScope.launch {
            purchaseModel.load().collect { state ->
                when (state) {
                    is AsyncState.Content -> loadInvoice(state.content)
                    is AsyncState.Error -> showError(state.error)
                    else -> Unit
                }
            }
        }
    }

    private suspend fun loadInvoice(purchase: PurchaseDetails) {
        logger.d { "purchase ${purchase.purchaseId} created" }
        // Runs before the invoice is set up, so the handler knows the purchase even if the invoice
        // steps fail.
        launchRequestHandler.onPurchaseCreated(purchase)
        // The purchase must carry an invoice id; a null id makes checkNotNull throw
        // IllegalStateException inside this coroutine before any fetch.
        paymentModel.initializeInvoice(checkNotNull(purchase.invoiceId))
        paymentModel.fetchInvoiceDetails(false).collect { state ->
            when (state) {
                is AsyncState.Content -> {
                    val invoice = paymentModel.invoiceDetails.filterNotNull().first()
                    // Zero payment ways counts as an error, not an empty sheet. Passing false
                    // matches IS_UPDATE, so the invoice screen does not force a new fetch.
                    if (invoice.paymentWays.isEmpty()) showError(UnknownPayment) else router.openInvoiceDetails(false)
                }
                is AsyncState.Error -> showError(state.error)
                else -> Unit
            }
        }
    }

    private fun showError(error: Throwable?) {
        val errorState = error.toPaymentErrorState()
        // The error code is parsed as an integer; e.g. "1001" gives 1001, while a missing or
        // non-numeric code gives null.
        finishCodeReceiver.receiveErrorCode(errorState.code?.toIntOrNull())
        router.openPaymentErrorScreen(
            PaymentErrorFragmentParameters(
                errorMessage = errorState,
                errorAction = ResultRoute(ResultRouteType.PAYMENT, error.toButtonState()),
                errorReason = ErrorType.UNHANDLED_FORM_ERROR,
            )
        )
    }

    /**
     * Same close path as the invoice sheet: the finish code is reported first, then the router
     * closes.
     */
    fun onCloseClick() {
        finishCodeReceiver.onFinish(ErrorType.CLOSED_BY_USER)
        router.close()
    }
}
