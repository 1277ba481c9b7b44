/*
 * Builds the products query path. The package name and each product id are encoded separately, and
 * an empty id list leaves "productIds=" with no value.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.products

import com.obvator.paylib.paylibpayment.impl.domain.network.utils.UrlEncodeValue

private const val PATH_PREFIX = "products/"

internal class ProductsApi {
    /**
     * "products/{packageName}?productIds={id},{id}".
     */
    fun getProducts(packageName: String, productIds: List<String>) =
        "$PATH_PREFIX${UrlEncodeValue(packageName)}?productIds=${productIds.joinToString(",", transform = UrlEncodeValue)}"
}
