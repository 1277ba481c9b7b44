/*
 * A purchase record from the backend and the states it can be in. Only productId is required, so a
 * record may lack even its own purchaseId or its invoiceId.
 */
package com.obvator.paylib.paylibpayment.api.network.entity.purchases

import com.obvator.paylib.paylibpayment.api.network.entity.products.ProductType
import java.util.Date

public data class Purchase(
    val purchaseId: String?,
    val productId: String,
    val productType: ProductType?,
    val invoiceId: String?,
    val description: String?,
    val language: String?,
    val purchaseTime: Date?,
    val orderId: String?,
    val amountLabel: String?,
    val amount: Int?,
    val currency: String?,
    val quantity: Int?,
    val purchaseState: PurchaseState?,
    val developerPayload: String?,
)

public enum class PurchaseState {
    CREATED,
    INVOICE_CREATED,
    PAID,
    CONFIRMED,
    CONSUMED,
    CANCELLED,
    CLOSED,
    TERMINATED,
}
