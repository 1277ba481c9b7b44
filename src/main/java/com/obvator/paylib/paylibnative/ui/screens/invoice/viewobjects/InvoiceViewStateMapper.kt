/*
 * Declares the contract that turns an invoice, a load state, a button and an offer flag into one
 * screen state.
 */
package com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects

import com.obvator.paylib.paylibdomain.api.entity.AsyncState

internal interface InvoiceViewStateMapper {
    fun map(
        invoice: InvoiceVO?,
        state: AsyncState<*>,
        paymentButton: InvoiceDetailsViewState.PaymentButton?,
        offerInfoVisible: Boolean
    ): InvoiceDetailsViewState
}
