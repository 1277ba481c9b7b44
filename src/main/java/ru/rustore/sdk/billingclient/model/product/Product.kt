/*
 * A catalog product as the public API shows it; only productId and productStatus are always
 * present, and every other field may be null.
 */
package ru.rustore.sdk.billingclient.model.product

public data class Product(
    val productId: String,
    val productType: ProductType?,
    val productStatus: ProductStatus,
    val priceLabel: String?,
    val price: Int?,
    val currency: String?,
    val language: String?,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val promoImageUrl: String?,
    val subscription: ProductSubscription?,
)
