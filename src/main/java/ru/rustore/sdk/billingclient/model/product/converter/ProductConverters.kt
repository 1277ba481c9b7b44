/*
 * Translates product lists fetched through the payment library into the billing client's product
 * model. The list entry point unwraps the Result, drops application-type entries, then converts
 * each product. Each product conversion in turn converts its status, its optional subscription and
 * each optional period. The type mapping is internal and is also reused by the purchase converter
 * for purchase product types.
 */
package ru.rustore.sdk.billingclient.model.product.converter

import com.obvator.paylib.paylibpayment.api.network.entity.products.ProductSubscription as PaylibProductSubscription
import com.obvator.paylib.paylibpayment.api.network.entity.products.SubscriptionPeriod as PaylibSubscriptionPeriod
import com.obvator.paylib.paylibpayment.api.network.entity.products.Product as PaylibProduct
import com.obvator.paylib.paylibpayment.api.network.entity.products.ProductStatus as PaylibProductStatus
import com.obvator.paylib.paylibpayment.api.network.entity.products.ProductType as PaylibProductType
import ru.rustore.sdk.billingclient.model.product.Product
import ru.rustore.sdk.billingclient.model.product.ProductStatus
import ru.rustore.sdk.billingclient.model.product.ProductSubscription
import ru.rustore.sdk.billingclient.model.product.ProductType
import ru.rustore.sdk.billingclient.model.product.SubscriptionPeriod

/**
 * Returns null for APPLICATION because the billing model has no matching type. The when is an
 * exhaustive expression over the library enum, so a newly added library constant stops compilation
 * here.
 */
internal fun PaylibProductType.toInternal(): ProductType? {
    return when (this) {
        PaylibProductType.NON_CONSUMABLE -> ProductType.NON_CONSUMABLE
        PaylibProductType.CONSUMABLE -> ProductType.CONSUMABLE
        PaylibProductType.SUBSCRIPTION -> ProductType.SUBSCRIPTION
        PaylibProductType.APPLICATION -> null
    }
}

internal fun Result<List<PaylibProduct>>.toInternal(): List<Product> {
    // getOrThrow rethrows a failed fetch's exception to the caller. Entries with a null type pass
    // the filter, since null is not APPLICATION. For example, types [CONSUMABLE, APPLICATION,
    // null] yield two products, the second with a null productType.
    return this.getOrThrow().filterNot { it.productType == PaylibProductType.APPLICATION }.map { it.toInternal() }
}

/**
 * Copies scalar fields unchanged and converts only type, status and subscription. A null type or
 * subscription stays null, while status is always converted.
 */
private fun PaylibProduct.toInternal(): Product {
    return Product(
        productId = this.productId,
        productType = this.productType?.toInternal(),
        productStatus = this.productStatus.toInternal(),
        priceLabel = this.priceLabel,
        price = this.price,
        currency = this.currency,
        language = this.language,
        title = this.title,
        description = this.description,
        imageUrl = this.imageUrl,
        promoImageUrl = this.promoImageUrl,
        subscription = this.subscription?.toInternal()
    )
}

/**
 * Exhaustive one-to-one mapping of the two statuses.
 */
private fun PaylibProductStatus.toInternal(): ProductStatus {
    return when (this) {
        PaylibProductStatus.ACTIVE -> ProductStatus.ACTIVE
        PaylibProductStatus.INACTIVE -> ProductStatus.INACTIVE
    }
}

/**
 * Each of the four optional periods is converted independently, so a missing free trial leaves
 * only freeTrialPeriod null. The introductory price fields are copied as is.
 */
private fun PaylibProductSubscription.toInternal(): ProductSubscription {
    return ProductSubscription(
        subscriptionPeriod = this.subscriptionPeriod?.toInternal(),
        freeTrialPeriod = this.freeTrialPeriod?.toInternal(),
        gracePeriod = this.gracePeriod?.toInternal(),
        introductoryPrice = this.introductoryPrice,
        introductoryPriceAmount = this.introductoryPriceAmount,
        introductoryPricePeriod = this.introductoryPricePeriod?.toInternal(),
    )
}

/**
 * Components are copied separately without normalising, so 0 years and 14 months stays 14 months.
 */
private fun PaylibSubscriptionPeriod.toInternal(): SubscriptionPeriod {
    return SubscriptionPeriod(
        years = this.years,
        months = this.months,
        days = this.days
    )
}
