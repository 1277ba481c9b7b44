/*
 * Holds the screen's invoice, which is null until loaded, and whether brand info should load.
 */
package com.obvator.paylib.paylibnative.ui.screens.manualupdate

import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceVO

internal data class ManualUpdateViewState(
    val invoice: InvoiceVO?,
    val needToLoadBrandInfo: Boolean
)
