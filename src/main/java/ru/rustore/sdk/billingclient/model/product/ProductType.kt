/*
 * The three product kinds a Product or Purchase may report.
 */
package ru.rustore.sdk.billingclient.model.product

public enum class ProductType {
    NON_CONSUMABLE,
    CONSUMABLE,
    SUBSCRIPTION,
}
