/*
 * Purchase target for a product: a required product id, with order id, quantity and developer
 * payload all optional.
 */
package com.obvator.paylib.paylibnative.ui.core.purchase.entity

internal data class GmarktProductPayload(
    val productId: String,
    val orderId: String?,
    val quantity: Int?,
    val developerPayload: String?,
) : PurchaseEntity
