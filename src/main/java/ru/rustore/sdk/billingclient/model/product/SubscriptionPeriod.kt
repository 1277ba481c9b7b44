/*
 * A length of time in years, months and days, kept as given and not normalized.
 */
package ru.rustore.sdk.billingclient.model.product

public data class SubscriptionPeriod(
    val years: Int,
    val months: Int,
    val days: Int,
)
