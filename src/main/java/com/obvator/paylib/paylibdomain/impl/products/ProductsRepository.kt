/*
 * Fetches products by id for the ProductsInteractor API and logs each request.
 */
package com.obvator.paylib.paylibdomain.impl.products

import com.obvator.paylib.paylibdomain.api.products.interactors.ProductsInteractor
import com.obvator.paylib.paylibdomain.impl.entity.mapper.checkCode
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibpayment.api.network.entity.products.Product
import com.obvator.paylib.paylibpayment.api.network.products.ProductsNetworkClient

internal class ProductsRepository(
    private val networkClient: ProductsNetworkClient,
    loggerFactory: PaylibLoggerFactory
) : ProductsInteractor {

    private val logger = loggerFactory.get("ProductsRepository")

    override suspend fun getProducts(productIds: List<String>): Result<List<Product>> = runCatching {
        logger.d { "getProducts($productIds)" }
        // checkCode throws ClientError for any non-zero response code. runCatching turns that, and
        // any network exception, into a failed Result instead of a throw.
        networkClient.getProducts(productIds).checkCode().products
    }
}
