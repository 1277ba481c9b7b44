/*
 * Enumerates the states a purchase can hold in the billing client.
 */
package ru.rustore.sdk.billingclient.model.purchase

public enum class PurchaseState {
    CREATED,
    INVOICE_CREATED,
    CONFIRMED,
    PAID,
    CANCELLED,
    CONSUMED,
    CLOSED,
    TERMINATED,
}
