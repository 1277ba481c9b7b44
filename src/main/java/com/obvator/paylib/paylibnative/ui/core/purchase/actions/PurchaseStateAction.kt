/*
 * A suspend action that takes the current purchase from the loader and asks the backend for its
 * info, passing PurchaseState.PAID. It returns the purchase state together with the response's
 * trace id. It throws PaylibIllegalStateException when the loader has no purchase. It throws a
 * backend client error when the code is nonzero or no purchase state comes back.
 */
package com.obvator.paylib.paylibnative.ui.core.purchase.actions

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.core.purchase.domain.PurchaseLoader
import com.obvator.paylib.paylibnative.ui.core.purchase.entity.PurchaseResult
import com.obvator.paylib.paylibnative.ui.domain.error.PaylibIllegalStateException
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibBackendFailure
import com.obvator.paylib.paylibpayment.api.network.applications.ApplicationsNetworkClient
import com.obvator.paylib.paylibpayment.api.network.entity.purchases.PurchaseState
import com.obvator.paylib.paylibpayment.api.network.purchases.PurchasesNetworkClient

/**
 * Reads the state of the launch's purchase once its invoice is paid.
 */
internal class PurchaseStateAction(
    private val loader: PurchaseLoader,
    private val purchasesClient: PurchasesNetworkClient,
    private val applicationsClient: ApplicationsNetworkClient,
    loggerFactory: PaylibLoggerFactory,
) : suspend () -> PurchaseResult {

    private val logger = loggerFactory.get("PurchaseStateAction")

    override suspend fun invoke(): PurchaseResult {
        val details = loader.provide() ?: throw PaylibIllegalStateException()
        logger.d { "getPurchaseInfo(${details.purchaseId})" }
        val response = purchasesClient.getPurchaseInfo(details.purchaseId, PurchaseState.PAID, null)
        val state = response.purchase?.purchaseState
        if (response.code != 0 || state == null) {
            throw PayLibBackendFailure.ClientError(response.meta?.traceId, response.errorMessage, response.code)
        }
        // The trace id goes into PurchaseResult.message and is null when the response carries no
        // meta.
        return PurchaseResult(state, response.meta?.traceId)
    }
}
