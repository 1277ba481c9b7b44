package com.obvator.paylib.paylibnative.ui.core.purchase.entity

import com.obvator.paylib.paylibpayment.api.network.entity.purchases.PurchaseState

/**
 * A purchase's state as the backend last told it; message is the trace id of that answer.
 */
internal data class PurchaseResult(
    val state: PurchaseState,
    val message: String?
)
