/*
 * The only two statuses a product can carry: active or inactive.
 */
package ru.rustore.sdk.billingclient.model.product

public enum class ProductStatus {
    ACTIVE,
    INACTIVE,
}
