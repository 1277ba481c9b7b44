/*
 * Maps the async load state to the invoice screen state by copying one fixed default. Content
 * shows the details, the payment ways and the button. Loading and None show the details with the
 * loading view and no button. Any other state returns the default with everything hidden.
 */
package com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects

import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags

import javax.inject.Inject

internal class InvoiceViewStateMapperImpl @Inject constructor(
    private val config: FeatureFlags
) : InvoiceViewStateMapper {

    /**
     * Built once per instance, so the feature flag is read only at construction. No branch
     * overrides needToLoadBrandInfo, so every result has it true exactly when the web view flag is
     * off.
     */
    private val defaultState = InvoiceDetailsViewState(
        invoice = null,
        paymentButton = null,
        invoiceDetailsVisible = false,
        loadingViewVisible = false,
        paymentWaysVisible = false,
        needToLoadBrandInfo = !config.isPaylibWebViewEnabled(),
        offerInfoVisible = false
    )

    override fun map(
        invoice: InvoiceVO?,
        state: AsyncState<*>,
        paymentButton: InvoiceDetailsViewState.PaymentButton?,
        offerInfoVisible: Boolean
    ): InvoiceDetailsViewState {
        return when (state) {
            is AsyncState.Content -> {
                defaultState.copy(
                    invoice = invoice,
                    paymentButton = paymentButton,
                    invoiceDetailsVisible = true,
                    loadingViewVisible = false,
                    paymentWaysVisible = true,
                    offerInfoVisible = offerInfoVisible
                )
            }

            is AsyncState.Loading,
            is AsyncState.None -> {
                // The button is forced to null whatever the caller passed, so no button shows
                // while the invoice loads.
                defaultState.copy(
                    invoice = invoice,
                    paymentButton = null,
                    invoiceDetailsVisible = true,
                    loadingViewVisible = true,
                    paymentWaysVisible = false,
                    offerInfoVisible = offerInfoVisible
                )
            }

            else -> {
                // The invoice, button and offer flag passed in are all ignored here.
                defaultState
            }
        }
    }
}
