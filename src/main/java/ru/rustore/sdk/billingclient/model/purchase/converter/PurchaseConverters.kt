/*
 * Converts payment-flow outcomes and purchase records from the payment library into the billing
 * client's payment result and purchase models. A payment result is dispatched first on its
 * subtype, then on the pairing of its case with its payload, and any pairing not listed throws.
 * Purchase lists and single purchases are unwrapped from their Result. Each record gets a
 * subscription token built from its invoice id and the caller's user id, alongside its converted
 * product type and state.
 */
package ru.rustore.sdk.billingclient.model.purchase.converter

import com.obvator.paylib.paylibnative.api.entity.PaylibResult
import com.obvator.paylib.paylibnative.api.entity.PaylibResultCase
import com.obvator.paylib.paylibnative.api.entity.PaylibResultPayment
import com.obvator.paylib.paylibnative.api.entity.PaylibResultUnknown
import com.obvator.paylib.paylibpayment.api.network.entity.purchases.PurchaseState
import com.obvator.paylib.paylibpayment.api.network.entity.purchases.Purchase as PaylibPurchase
import ru.rustore.sdk.billingclient.model.product.converter.toInternal
import ru.rustore.sdk.billingclient.model.purchase.PaymentResult
import ru.rustore.sdk.billingclient.model.purchase.Purchase
import ru.rustore.sdk.billingclient.model.purchase.SubscriptionTokenCreator

/**
 * Unknown results become InvalidPaymentState, and payment results go through the case-and-payload
 * matching below. Any other PaylibResult subtype throws IllegalStateException.
 */
internal fun PaylibResult.toInternal() = when (this) {
    is PaylibResultUnknown -> PaymentResult.InvalidPaymentState
    is PaylibResultPayment -> mapToPaymentResult()
    else -> throw IllegalStateException("Unexpected PaylibResult")
}

/**
 * Branches are tried in order, and each needs both the case and the payload kind to match.
 * Cancelled and succeeded cases need a Completion payload, and a failed case needs a Failure
 * payload. For example, a Failed case carrying a Completion payload matches none and throws.
 */
private fun PaylibResultPayment.mapToPaymentResult(): PaymentResult = when {
    // A cancellation keeps only the purchase id from the completion payload.
    this.case is PaylibResultCase.Cancelled && this.case.payload is PaylibResultPayment.Product.Completion -> {
        PaymentResult.Cancelled(purchaseId = this.case.payload.purchaseId)
    }

    // Success takes its four identifiers from the completion payload.
    this.case is PaylibResultCase.Succeed && this.case.payload is PaylibResultPayment.Product.Completion -> {
        this.case.payload.run {
            PaymentResult.Success(
                orderId = this.orderId,
                purchaseId = this.purchaseId,
                productId = this.productId,
                invoiceId = this.invoiceId
            )
        }
    }

    // Failure is the only result that also carries the payload's quantity and error code.
    this.case is PaylibResultCase.Failed && this.case.payload is PaylibResultPayment.Product.Failure -> {
        this.case.payload.run {
            PaymentResult.Failure(
                purchaseId = this.purchaseId,
                invoiceId = this.invoiceId,
                orderId = this.orderId,
                quantity = this.quantity,
                productId = this.productId,
                errorCode = this.errorCode
            )
        }
    }

    else -> throw IllegalStateException("Unexpected PaylibResultPayment")
}

/**
 * getOrThrow rethrows any fetch failure, and the same userId feeds every purchase's token.
 */
internal fun Result<List<PaylibPurchase>>.toInternal(userId: Long): List<Purchase> {
    return this.getOrThrow().map { it.toInternal(userId) }
}

/**
 * Single-purchase variant with the same unwrapping and per-record conversion.
 */
internal fun Result<PaylibPurchase>.toInternal(userId: Long): Purchase {
    return this.getOrThrow().toInternal(userId)
}

private fun PaylibPurchase.toInternal(userId: Long): Purchase {
    // The token is built only when invoiceId is present, so a purchase without one gets a null
    // invoiceIdToken.
    val invoiceIdToken = this.invoiceId?.let {
        SubscriptionTokenCreator.create(
            invoiceId = it,
            userId = userId
        )
    }

    // productType reuses the product converter, so an APPLICATION-type purchase ends up with a
    // null productType, as does one whose type is missing.
    return Purchase(
        purchaseId = this.purchaseId,
        productId = this.productId,
        productType = this.productType?.toInternal(),
        invoiceId = this.invoiceId,
        description = this.description,
        language = this.language,
        purchaseTime = this.purchaseTime,
        orderId = this.orderId,
        amountLabel = this.amountLabel,
        amount = this.amount,
        currency = this.currency,
        quantity = this.quantity,
        purchaseState = this.purchaseState?.toInternal(),
        developerPayload = this.developerPayload,
        invoiceIdToken = invoiceIdToken
    )
}

/**
 * Exhaustive one-to-one mapping of purchase states. The target is written fully qualified because
 * both enums are named PurchaseState.
 */
internal fun PurchaseState.toInternal() = when (this) {
    PurchaseState.CONFIRMED -> ru.rustore.sdk.billingclient.model.purchase.PurchaseState.CONFIRMED
    PurchaseState.CREATED -> ru.rustore.sdk.billingclient.model.purchase.PurchaseState.CREATED
    PurchaseState.PAID -> ru.rustore.sdk.billingclient.model.purchase.PurchaseState.PAID
    PurchaseState.INVOICE_CREATED -> ru.rustore.sdk.billingclient.model.purchase.PurchaseState.INVOICE_CREATED
    PurchaseState.CANCELLED -> ru.rustore.sdk.billingclient.model.purchase.PurchaseState.CANCELLED
    PurchaseState.CONSUMED -> ru.rustore.sdk.billingclient.model.purchase.PurchaseState.CONSUMED
    PurchaseState.CLOSED -> ru.rustore.sdk.billingclient.model.purchase.PurchaseState.CLOSED
    PurchaseState.TERMINATED -> ru.rustore.sdk.billingclient.model.purchase.PurchaseState.TERMINATED
}
