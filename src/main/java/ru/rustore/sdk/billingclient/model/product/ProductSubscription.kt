/*
 * Subscription terms of a product. Any period may be absent, and both introductory price values
 * stay strings.
 */
package ru.rustore.sdk.billingclient.model.product

public data class ProductSubscription(
    val subscriptionPeriod: SubscriptionPeriod?,
    val freeTrialPeriod: SubscriptionPeriod?,
    val gracePeriod: SubscriptionPeriod?,
    val introductoryPrice: String?,
    val introductoryPriceAmount: String?,
    val introductoryPricePeriod: SubscriptionPeriod?,
)
