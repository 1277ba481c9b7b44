/*
 * Fetches products by id; failures come back inside the Result.
 */
package com.obvator.paylib.paylibdomain.api.products.interactors

import com.obvator.paylib.paylibpayment.api.network.entity.products.Product

interface ProductsInteractor {

    suspend fun getProducts(productIds: List<String>): Result<List<Product>>
}
