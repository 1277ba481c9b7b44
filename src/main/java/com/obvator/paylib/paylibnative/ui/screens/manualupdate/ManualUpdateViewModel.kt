/*
 * Backs a screen that shows the current invoice and lets the user either close the payment flow or
 * reopen the invoice details. On construction, it subscribes to the payment model's invoice
 * stream. Each invoice is mapped to a view object and reduced into state. Closing reports a
 * user-closed finish code, then closes the router.
 */
package com.obvator.paylib.paylibnative.ui.screens.manualupdate

import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.common.ErrorType
import com.obvator.paylib.paylibnative.ui.common.viewmodel.BaseViewModel
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.utils.ext.toInvoiceViewObject

import javax.inject.Inject

import kotlinx.coroutines.flow.map

internal class ManualUpdateViewModel @Inject constructor(
    private val router: InternalPaylibRouter,
    private val paymentModel: PaymentModel,
    private val config: FeatureFlags,
    private val finishCodeReceiver: FinishCodeReceiver,
    loggerFactory: PaylibLoggerFactory
) :
    BaseViewModel<ManualUpdateViewState>() {
    private val logger = loggerFactory.get("ManualUpdateViewModel")

    init {
        logger.i { "init" }

        paymentModel.invoiceDetails.map { it.toInvoiceViewObject(false) }.bindToState { invoice ->
            reduceState {
                copy(
                    invoice = invoice,
                    needToLoadBrandInfo = !config.isPaylibWebViewEnabled()
                )
            }
        }
    }

    override fun createInitialState(): ManualUpdateViewState {
        // The invoice stays null and brand info is not requested until the first invoice arrives.
        return ManualUpdateViewState(invoice = null, needToLoadBrandInfo = false)
    }

    fun onCloseClick() {
        logger.i { "closeRequested" }
        finishCodeReceiver.onFinish(ErrorType.CLOSED_BY_USER)
        router.close()
    }

    fun onUpdateDetailsClick() {
        logger.i { "updateDetails" }
        router.openInvoiceDetails(true)
    }
}
