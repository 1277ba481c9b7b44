/*
 * Builds the relative purchase paths. The package name and the purchase id are each passed through
 * UrlEncodeValue once, in purchasePath and getPurchases.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.purchases

import com.obvator.paylib.paylibpayment.api.network.entity.purchases.PurchaseState
import com.obvator.paylib.paylibpayment.impl.domain.network.utils.QueryParamEncoder
import com.obvator.paylib.paylibpayment.impl.domain.network.utils.UrlEncodeValue

private const val PATH_PREFIX = "purchases/"

/**
 * The purchases of a package live at "purchases/{packageName}", each one at
 * "purchases/{packageName}/{purchaseId}"; the HTTP method tells the calls apart.
 */
internal class PurchasesApi {

    fun getPurchases(packageName: String) = "$PATH_PREFIX${UrlEncodeValue(packageName)}"

    /**
     * Same path as deletePurchase; only the HTTP method differs.
     */
    fun confirmPurchase(packageName: String, purchaseId: String) = purchasePath(packageName, purchaseId)

    fun deletePurchase(packageName: String, purchaseId: String) = purchasePath(packageName, purchaseId)

    /**
     * state is always present, so "?" is always added. For example, ("app", "p1", state, 20) gives
     * "purchases/app/p1?state={state name}&waitSec=20". waitSec here is an Int, unlike the Long of
     * the invoice calls.
     */
    fun getPurchaseInfo(packageName: String, purchaseId: String, purchaseState: PurchaseState, waitSec: Int?) =
        purchasePath(packageName, purchaseId) +
            listOfNotNull("state" to purchaseState.name, waitSec?.let { "waitSec" to it.toString() })
                .joinToString("&", prefix = "?", transform = QueryParamEncoder)

    /**
     * Reuses getPurchases, so the package prefix is encoded the same way in every path.
     */
    private fun purchasePath(packageName: String, purchaseId: String) =
        "${getPurchases(packageName)}/${UrlEncodeValue(purchaseId)}"
}
