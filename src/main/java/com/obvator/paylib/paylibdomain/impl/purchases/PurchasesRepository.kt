/*
 * Lists, confirms and deletes purchases. Each call is logged and wrapped the same way: the network
 * response must have code 0, and any failure comes back as a failed Result.
 */
package com.obvator.paylib.paylibdomain.impl.purchases

import com.obvator.paylib.paylibdomain.api.purchases.interactors.PurchasesInteractor
import com.obvator.paylib.paylibdomain.impl.entity.mapper.checkCode
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibpayment.api.network.entity.purchases.Purchase
import com.obvator.paylib.paylibpayment.api.network.purchases.PurchasesNetworkClient

internal class PurchasesRepository(
    private val networkClient: PurchasesNetworkClient,
    paylibLoggerFactory: PaylibLoggerFactory
) : PurchasesInteractor {

    private val logger = paylibLoggerFactory.get("PurchasesRepository")

    override suspend fun getPurchases(): Result<List<Purchase>> = runCatching {
        logger.d { "getPurchases()" }
        networkClient.getPurchases().checkCode().purchases
    }

    override suspend fun confirmPurchase(purchaseId: String, developerPayload: String): Result<Unit> = runCatching {
        // The log names only the purchase id, not the developer payload.
        logger.d { "confirmPurchase($purchaseId)" }
        // Only the code check matters here; the checked response is dropped and the Result carries
        // Unit.
        networkClient.confirmPurchase(purchaseId, developerPayload).checkCode()
    }

    override suspend fun deletePurchase(purchaseId: String): Result<Unit> = runCatching {
        logger.d { "deletePurchase($purchaseId)" }
        networkClient.deletePurchase(purchaseId).checkCode()
    }
}
