/*
 * The products answer in the shared ResponseWithCode envelope. Only code has no default, so an
 * answer without products gets an empty list rather than null, and a bare code alone builds a
 * valid object.
 */
package com.obvator.paylib.paylibpayment.api.network.response.products

import com.obvator.paylib.paylibpayment.api.network.entity.products.Product
import com.obvator.paylib.paylibpayment.api.network.response.DigitalShopGeneralError
import com.obvator.paylib.paylibpayment.api.network.response.RequestMeta
import com.obvator.paylib.paylibpayment.api.network.response.ResponseWithCode

public data class ProductsResponse(
    override val meta: RequestMeta? = null,
    override val code: Int,
    override val errorMessage: String? = null,
    override val errorDescription: String? = null,
    override val errors: List<DigitalShopGeneralError>? = null,
    val products: List<Product> = emptyList(),
) : ResponseWithCode
