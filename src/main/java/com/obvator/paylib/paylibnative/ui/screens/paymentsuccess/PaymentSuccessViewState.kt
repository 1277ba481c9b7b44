/*
 * State for the payment success screen.
 */
package com.obvator.paylib.paylibnative.ui.screens.paymentsuccess

import androidx.annotation.StringRes
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceVO

/**
 * additionalMessage pairs an optional resource id with optional text, and may be null.
 */
internal data class PaymentSuccessViewState(
    val invoice: InvoiceVO?,
    val needToLoadBrandInfo: Boolean,
    @StringRes val message: Int,
    val additionalMessage: Pair<Int?, String?>?,
)
