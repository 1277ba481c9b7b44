package com.obvator.paylib.paylibnative.ui.widgets.paymentways

import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice

/**
 * A payment way's widget on the invoice screen.
 */
internal interface PaymentWayWidget {
    /**
     * Whether the invoice can be paid this way here.
     */
    suspend fun isAvailable(invoice: Invoice): Boolean

    /**
     * Starts paying this way.
     */
    fun pay()
}
