/*
 * Request bodies for adding a card, either with a return deeplink or with return and fail URLs.
 * Each carries the header map and an order id.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.request.cards

import kotlinx.serialization.Serializable

@Serializable
internal data class AddCardBySbolpayRequestJson(
    val headers: Map<String, String>,
    val orderId: String,
    val returnDeeplink: String,
)

@Serializable
internal data class AddCardByWebRequestJson(
    val headers: Map<String, String>,
    val orderId: String,
    val returnUrl: String,
    val failUrl: String,
)
