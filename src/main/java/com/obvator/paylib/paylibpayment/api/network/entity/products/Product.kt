/*
 * Models a store product as the backend describes it. Every field is nullable except productId and
 * productStatus. A subscription product carries a ProductSubscription whose periods are given as
 * years, months and days, while its introductory amount is a string, unlike the integer price.
 */
package com.obvator.paylib.paylibpayment.api.network.entity.products

/**
 * price is in minor units of currency; priceLabel is the price as shown.
 */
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

public enum class ProductType {
    NON_CONSUMABLE,
    CONSUMABLE,
    SUBSCRIPTION,
    APPLICATION,
}

public enum class ProductStatus {
    ACTIVE,
    INACTIVE,
}

public data class ProductSubscription(
    val subscriptionPeriod: SubscriptionPeriod?,
    val freeTrialPeriod: SubscriptionPeriod?,
    val gracePeriod: SubscriptionPeriod?,
    val introductoryPrice: String?,
    val introductoryPriceAmount: String?,
    val introductoryPricePeriod: SubscriptionPeriod?,
)

/**
 * One month is years 0, months 1, days 0. The three parts are stored as given and never folded
 * into one another.
 */
public data class SubscriptionPeriod(
    val years: Int,
    val months: Int,
    val days: Int,
)
