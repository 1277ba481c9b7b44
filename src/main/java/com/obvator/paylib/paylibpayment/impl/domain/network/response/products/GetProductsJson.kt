/*
 * Deserialized shapes of a products-list answer and how they map into the public products
 * response. GetProductsJson carries the list along with the error fields it inherits from
 * DigitalShopJson. Its mapFromJs pairs those fields with the caller's RequestMeta. Each
 * ProductJson converts itself into a Product, including its nested subscription and period
 * objects. Nothing is validated on the way: nullable fields pass through as null.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.response.products

import com.obvator.paylib.paylibpayment.api.network.entity.products.Product
import com.obvator.paylib.paylibpayment.api.network.entity.products.ProductStatus
import com.obvator.paylib.paylibpayment.api.network.entity.products.ProductSubscription
import com.obvator.paylib.paylibpayment.api.network.entity.products.ProductType
import com.obvator.paylib.paylibpayment.api.network.entity.products.SubscriptionPeriod
import com.obvator.paylib.paylibpayment.api.network.response.RequestMeta
import com.obvator.paylib.paylibpayment.api.network.response.products.ProductsResponse
import com.obvator.paylib.paylibpayment.impl.domain.network.response.DigitalShopJson
import kotlinx.serialization.Serializable

/**
 * products defaults to an empty list, so an answer without that key maps to an empty product list
 * instead of failing to decode.
 */
@Serializable
internal class GetProductsJson(val products: List<ProductJson> = emptyList()) : DigitalShopJson() {
    /**
     * A missing code becomes 0. errorMessage, errorDescription and generalErrors() come from
     * DigitalShopJson, and the products keep their order.
     */
    fun mapFromJs(meta: RequestMeta) = ProductsResponse(
        meta, code ?: 0, errorMessage, errorDescription, generalErrors(), products.map { it.toProduct() },
    )
}

/**
 * productId and productStatus are non-null and have no default, so a null or missing value for
 * either one fails decoding of the whole answer.
 */
@Serializable
internal data class ProductJson(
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
    val subscription: ProductSubscriptionJson?,
) {
    /**
     * Copies each field unchanged. subscription stays null when absent; otherwise each of its four
     * periods is converted only if present, and a missing one stays null.
     */
    fun toProduct() = Product(
        productId = productId,
        productType = productType,
        productStatus = productStatus,
        priceLabel = priceLabel,
        price = price,
        currency = currency,
        language = language,
        title = title,
        description = description,
        imageUrl = imageUrl,
        promoImageUrl = promoImageUrl,
        subscription = subscription?.let {
            ProductSubscription(
                subscriptionPeriod = it.subscriptionPeriod?.toPeriod(),
                freeTrialPeriod = it.freeTrialPeriod?.toPeriod(),
                gracePeriod = it.gracePeriod?.toPeriod(),
                introductoryPrice = it.introductoryPrice,
                introductoryPriceAmount = it.introductoryPriceAmount,
                introductoryPricePeriod = it.introductoryPricePeriod?.toPeriod(),
            )
        },
    )
}

/**
 * Same terms as ProductSubscription, with the periods still in wire form; the two introductory
 * price fields are strings and are copied as they are.
 */
@Serializable
internal data class ProductSubscriptionJson(
    val subscriptionPeriod: SubscriptionPeriodJson?,
    val freeTrialPeriod: SubscriptionPeriodJson?,
    val gracePeriod: SubscriptionPeriodJson?,
    val introductoryPrice: String?,
    val introductoryPriceAmount: String?,
    val introductoryPricePeriod: SubscriptionPeriodJson?,
)

/**
 * Each unit defaults to 0, so {"months":1} decodes to 0 years, 1 month, 0 days, and {} decodes to
 * all zeros.
 */
@Serializable
internal data class SubscriptionPeriodJson(val years: Int = 0, val months: Int = 0, val days: Int = 0) {
    fun toPeriod() = SubscriptionPeriod(years, months, days)
}
