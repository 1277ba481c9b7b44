package com.obvator.paylib.paylibpayment.impl.domain.network.products

import com.obvator.paylib.paylibpayment.api.domain.entity.PaylibContext

/**
 * Returns PaylibContext.PRODUCTS from info() on every call.
 */
internal object ProductsContextProvider {
    fun info(): PaylibContext = PaylibContext.PRODUCTS
}
