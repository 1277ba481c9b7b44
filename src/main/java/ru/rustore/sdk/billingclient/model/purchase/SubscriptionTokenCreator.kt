package ru.rustore.sdk.billingclient.model.purchase

/**
 * The token names the invoice and the user who paid it, joined by a dot.
 */
internal object SubscriptionTokenCreator {
    /**
     * Invoice "inv1" and user 42 give "inv1.42"; the user id is the part after the last dot.
     */
    fun create(invoiceId: String, userId: Long): String = "$invoiceId.$userId"
}
