/*
 * Returns PaylibContext.PURCHASES from info() on every call.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.purchases

import com.obvator.paylib.paylibpayment.api.domain.entity.PaylibContext

internal object PurchasesContextProvider {
    fun info(): PaylibContext = PaylibContext.PURCHASES
}
