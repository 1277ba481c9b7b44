/*
 * Lists, confirms and deletes purchases by id; each suspending call reports failure inside its
 * Result.
 */
package com.obvator.paylib.paylibdomain.api.purchases.interactors

import com.obvator.paylib.paylibpayment.api.network.entity.purchases.Purchase

interface PurchasesInteractor {

    suspend fun getPurchases(): Result<List<Purchase>>

    suspend fun confirmPurchase(purchaseId: String, developerPayload: String): Result<Unit>

    suspend fun deletePurchase(purchaseId: String): Result<Unit>
}
