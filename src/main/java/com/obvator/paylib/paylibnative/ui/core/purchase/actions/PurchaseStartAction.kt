/*
 * A suspend action that reads the requested product from the repository, creates a purchase for it
 * over the network and returns the resulting ids. When the product has no order id, a random UUID
 * is used both in the request and in the returned details. A nonzero response code, or a missing
 * purchase or invoice id, becomes a backend client error.
 */
package com.obvator.paylib.paylibnative.ui.core.purchase.actions

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.core.purchase.domain.PurchaseRepository
import com.obvator.paylib.paylibnative.ui.core.purchase.entity.GmarktProductPayload
import com.obvator.paylib.paylibnative.ui.core.purchase.entity.PurchaseDetails
import com.obvator.paylib.paylibnative.ui.domain.error.PaylibIllegalStateException
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibBackendFailure
import com.obvator.paylib.paylibpayment.api.network.applications.ApplicationsNetworkClient
import com.obvator.paylib.paylibpayment.api.network.purchases.PurchasesNetworkClient
import java.util.UUID

/**
 * Creates the purchase the launch asks for; a product without an order id gets a new one.
 */
internal class PurchaseStartAction(
    private val repository: PurchaseRepository,
    private val purchasesClient: PurchasesNetworkClient,
    private val applicationsClient: ApplicationsNetworkClient,
    loggerFactory: PaylibLoggerFactory,
) : suspend () -> PurchaseDetails {

    private val logger = loggerFactory.get("PurchaseStartAction")

    override suspend fun invoke(): PurchaseDetails {
        // Anything that is not a GmarktProductPayload, null included, throws
        // PaylibIllegalStateException.
        val product = repository.toPurchaseEntity() as? GmarktProductPayload ?: throw PaylibIllegalStateException()
        val orderId = product.orderId ?: UUID.randomUUID().toString()
        logger.d { "createPurchase(${product.productId})" }
        val response = purchasesClient.createPurchase(
            product.productId,
            orderId,
            product.quantity,
            product.developerPayload.orEmpty(),
        )
        val purchaseId = response.purchaseId
        // All three checks must pass before the details are built. The thrown failure carries the
        // response's trace id, error message and code.
        if (response.code != 0 || purchaseId == null || response.invoiceId == null) {
            throw PayLibBackendFailure.ClientError(response.meta?.traceId, response.errorMessage, response.code)
        }
        return PurchaseDetails(PurchaseDetails.PurchaseType.PRODUCT, orderId, purchaseId, response.invoiceId)
    }
}
