/*
 * Request bodies for creating and confirming a purchase.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.request.purchases

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * productQuantity is written under the key "quantity".
 */
@Serializable
internal data class CreatePurchaseRequestJson(
    val productId: String,
    val orderId: String,
    @SerialName("quantity") val productQuantity: Int?,
    val developerPayload: String,
)

@Serializable
internal data class ConfirmPurchaseRequestJson(val developerPayload: String)
