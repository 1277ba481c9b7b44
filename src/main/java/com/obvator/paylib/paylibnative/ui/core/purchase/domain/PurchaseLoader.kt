package com.obvator.paylib.paylibnative.ui.core.purchase.domain

import com.obvator.paylib.paylibnative.ui.core.purchase.entity.PurchaseDetails

/**
 * PurchaseStateAction fails with PaylibIllegalStateException when this returns null.
 */
internal interface PurchaseLoader {
    /**
     * The launch's purchase, or null while none exists.
     */
    fun provide(): PurchaseDetails?
}
