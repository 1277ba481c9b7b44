/*
 * Suspending calls for the purchase life cycle. They list purchases, create one for a product and
 * order, confirm or delete one by its id, and read one purchase, optionally waiting for a given
 * state.
 */
package com.obvator.paylib.paylibpayment.api.network.purchases

import com.obvator.paylib.paylibpayment.api.network.entity.purchases.PurchaseState
import com.obvator.paylib.paylibpayment.api.network.response.purchases.ConfirmPurchaseResponse
import com.obvator.paylib.paylibpayment.api.network.response.purchases.CreatePurchaseResponse
import com.obvator.paylib.paylibpayment.api.network.response.purchases.DeletePurchaseResponse
import com.obvator.paylib.paylibpayment.api.network.response.purchases.PurchaseInfoResponse
import com.obvator.paylib.paylibpayment.api.network.response.purchases.PurchasesResponse

public interface PurchasesNetworkClient {
    public suspend fun getPurchases(): PurchasesResponse

    /**
     * productQuantity may be null, while developerPayload must be given; the answer carries the
     * new purchaseId and invoiceId.
     */
    public suspend fun createPurchase(
        productId: String,
        orderId: String,
        productQuantity: Int?,
        developerPayload: String,
    ): CreatePurchaseResponse

    /**
     * Confirmation takes the purchase id and a developerPayload string, and neither may be null.
     */
    public suspend fun confirmPurchase(purchaseId: String, developerPayload: String): ConfirmPurchaseResponse

    public suspend fun deletePurchase(purchaseId: String): DeletePurchaseResponse

    /**
     * With waitSec the backend holds the answer up to waitSec seconds until the purchase reaches
     * purchaseState.
     */
    public suspend fun getPurchaseInfo(
        purchaseId: String,
        purchaseState: PurchaseState,
        waitSec: Int?,
    ): PurchaseInfoResponse
}
