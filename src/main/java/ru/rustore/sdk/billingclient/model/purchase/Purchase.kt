/*
 * A purchase as the public API shows it; only productId is never null. purchaseTime is a
 * java.util.Date, a bare instant that keeps no offset or zone.
 */
package ru.rustore.sdk.billingclient.model.purchase

import java.util.Date
import ru.rustore.sdk.billingclient.model.product.ProductType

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
    val invoiceIdToken: String?,
)
