/*
 * Pairs a purchase state from the payment API with an optional trace id, and unlike the other
 * entities here it is public.
 */
package com.obvator.paylib.paylibnative.ui.core.purchase.entity

import com.obvator.paylib.paylibpayment.api.network.entity.purchases.PurchaseState

data class PurchaseStatePayload(
    val state: PurchaseState,
    val traceId: String?
)
