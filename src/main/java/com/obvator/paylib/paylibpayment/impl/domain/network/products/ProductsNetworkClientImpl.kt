/*
 * Fetches product data for the app's package. getProducts builds the path from the package name
 * and the requested ids, then passes it to ApiNetworkClient.get along with
 * ProductsContextProvider.info(). The network client then calls parseProductsResponse to decode
 * the body and attach a RequestMeta holding the response's network id.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.products

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibpayment.api.network.products.ProductsNetworkClient
import com.obvator.paylib.paylibpayment.api.network.response.RequestMeta
import com.obvator.paylib.paylibpayment.api.network.response.products.ProductsResponse
import com.obvator.paylib.paylibpayment.impl.domain.info.PaymentInfoProvider
import com.obvator.paylib.paylibpayment.impl.domain.network.data.ApiNetworkClient
import com.obvator.paylib.paylibpayment.impl.domain.network.data.NetworkResponse
import com.obvator.paylib.paylibpayment.impl.domain.network.json.JsonFormatProvider
import com.obvator.paylib.paylibpayment.impl.domain.network.response.products.GetProductsJson
import kotlinx.serialization.decodeFromString
import javax.inject.Inject

internal class ProductsNetworkClientImpl @Inject constructor(
    private val productsUrlPathProvider: ProductsApi,
    private val networkClient: ApiNetworkClient,
    private val infoProvider: PaymentInfoProvider,
    private val json: JsonFormatProvider,
    loggerFactory: PaylibLoggerFactory,
) : ProductsNetworkClient {

    private val logger = loggerFactory.get("ProductsNetworkClientImpl")
    /**
     * Decodes the body as GetProductsJson and passes a RequestMeta built from
     * response.info.networkInfo.networkId to mapFromJs, so each ProductsResponse carries the id of
     * the call that produced it; a body not matching GetProductsJson makes decodeFromString throw.
     */
    private fun parseProductsResponse(response: NetworkResponse): ProductsResponse {
        return json.decodeFromString<GetProductsJson>(response.body)
            .mapFromJs(RequestMeta(response.info.networkInfo.networkId))
    }

    override suspend fun getProducts(productIds: List<String>): ProductsResponse {
        // The message is built inside a lambda, so joinToString over the ids runs only when the
        // logger invokes it.
        logger.d { "getProducts ids=${productIds.joinToString()}" }

        // The parser is passed as a function reference, not called here, so decoding happens only
        // on the NetworkResponse that the network client hands back.
        return networkClient.get(
            productsUrlPathProvider.getProducts(infoProvider.getPackageName(), productIds),
            ProductsContextProvider.info(),
            ::parseProductsResponse,
        )
    }
}
