/*
 * Deserialized shapes of the purchase endpoints' answers and how they map into the public response
 * types. Each wrapper inherits the shared error fields from DigitalShopJson. Its mapFromJs
 * combines them with the caller's RequestMeta and turns a missing code into 0. The list answer and
 * the single-purchase answer also convert each PurchaseJson into a Purchase, parsing the purchase
 * time into a Date.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.response.purchases

import com.obvator.paylib.paylibpayment.api.network.entity.products.ProductType
import com.obvator.paylib.paylibpayment.api.network.entity.purchases.Purchase
import com.obvator.paylib.paylibpayment.api.network.entity.purchases.PurchaseState
import com.obvator.paylib.paylibpayment.api.network.response.RequestMeta
import com.obvator.paylib.paylibpayment.api.network.response.purchases.ConfirmPurchaseResponse
import com.obvator.paylib.paylibpayment.api.network.response.purchases.CreatePurchaseResponse
import com.obvator.paylib.paylibpayment.api.network.response.purchases.DeletePurchaseResponse
import com.obvator.paylib.paylibpayment.api.network.response.purchases.PurchaseInfoResponse
import com.obvator.paylib.paylibpayment.api.network.response.purchases.PurchasesResponse
import com.obvator.paylib.paylibpayment.impl.domain.network.response.DigitalShopJson
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.serialization.Serializable

/**
 * purchases defaults to empty, so an answer without the key maps to an empty list; the purchases
 * keep their order.
 */
@Serializable
internal class GetPurchasesJson(val purchases: List<PurchaseJson> = emptyList()) : DigitalShopJson() {
    fun mapFromJs(meta: RequestMeta) = PurchasesResponse(
        meta, code ?: 0, errorMessage, errorDescription, generalErrors(), purchases.map { it.toPurchase() },
    )
}

/**
 * Both ids are nullable and are passed through unchanged, so an error answer that lacks them still
 * maps.
 */
@Serializable
internal class CreatePurchaseJson(val purchaseId: String?, val invoiceId: String?) : DigitalShopJson() {
    fun mapFromJs(meta: RequestMeta) = CreatePurchaseResponse(
        meta, code ?: 0, errorMessage, errorDescription, generalErrors(), purchaseId, invoiceId,
    )
}

/**
 * Carries no payload of its own; the response holds only meta and the error fields.
 */
@Serializable
internal class ConfirmPurchaseJson : DigitalShopJson() {
    fun mapFromJs(meta: RequestMeta) =
        ConfirmPurchaseResponse(meta, code ?: 0, errorMessage, errorDescription, generalErrors())
}

/**
 * Same shape as ConfirmPurchaseJson, mapped to the delete response instead.
 */
@Serializable
internal class DeletePurchaseJson : DigitalShopJson() {
    fun mapFromJs(meta: RequestMeta) =
        DeletePurchaseResponse(meta, code ?: 0, errorMessage, errorDescription, generalErrors())
}

/**
 * A null purchase maps to a null purchase in the response rather than failing.
 */
@Serializable
internal class GetPurchaseInfoJson(val purchase: PurchaseJson?) : DigitalShopJson() {
    fun mapFromJs(meta: RequestMeta) = PurchaseInfoResponse(
        meta, code ?: 0, errorMessage, errorDescription, generalErrors(), purchase?.toPurchase(),
    )
}

/**
 * purchaseTime is ISO 8601 with an offset, e.g. "2025-01-31T12:00:00+03:00".
 */
@Serializable
internal data class PurchaseJson(
    val purchaseId: String?,
    val productId: String,
    val productType: ProductType?,
    val invoiceId: String?,
    val description: String?,
    val language: String?,
    val purchaseTime: String?,
    val orderId: String?,
    val amountLabel: String?,
    val amount: Int?,
    val currency: String?,
    val quantity: Int?,
    val purchaseState: PurchaseState?,
    val developerPayload: String?,
) {
    /**
     * A new SimpleDateFormat is built on each call, so no formatter is shared between threads. XXX
     * accepts an offset such as +03:00 or Z, which makes the documented example the instant 09:00
     * UTC. A time with fractional seconds, such as 12:00:00.123+03:00, throws ParseException out
     * of toPurchase, and that fails mapping of the whole purchases list.
     */
    fun toPurchase() = Purchase(
        purchaseId = purchaseId,
        productId = productId,
        productType = productType,
        invoiceId = invoiceId,
        description = description,
        language = language,
        purchaseTime = purchaseTime?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(it) },
        orderId = orderId,
        amountLabel = amountLabel,
        amount = amount,
        currency = currency,
        quantity = quantity,
        purchaseState = purchaseState,
        developerPayload = developerPayload,
    )
}
