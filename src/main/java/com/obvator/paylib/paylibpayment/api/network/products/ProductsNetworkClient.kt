/*
 * Suspending lookup of products by a list of their ids.
 */
package com.obvator.paylib.paylibpayment.api.network.products

import com.obvator.paylib.paylibpayment.api.network.response.products.ProductsResponse

public interface ProductsNetworkClient {
    public suspend fun getProducts(productIds: List<String>): ProductsResponse
}
