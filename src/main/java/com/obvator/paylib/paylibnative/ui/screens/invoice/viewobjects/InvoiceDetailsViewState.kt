/*
 * Holds everything the invoice screen renders: the invoice, an optional payment button and one
 * visibility flag per section.
 */
package com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects

import com.obvator.paylib.paylibnative.ui.common.view.ButtonStyle
import com.obvator.paylib.paylibnative.ui.common.view.ErrorViewModel

internal data class InvoiceDetailsViewState(
    val invoice: InvoiceVO?,

    val paymentButton: PaymentButton?,

    val invoiceDetailsVisible: Boolean,
    val loadingViewVisible: Boolean,
    val paymentWaysVisible: Boolean,
    val needToLoadBrandInfo: Boolean,
    val offerInfoVisible: Boolean
) {
    /**
     * Pairs the button's action or text with its look; PaymentButtonFactory builds it, and the
     * mapper drops it while loading.
     */
    data class PaymentButton(val action: ErrorViewModel, val style: ButtonStyle)
}
