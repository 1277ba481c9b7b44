/*
 * Decodes the JSON reply to a subscription switch request and maps it, with the caller's request
 * metadata, into a SwitchRecurrentResponse.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.response.subscriptions

import com.obvator.paylib.paylibpayment.api.network.response.RequestMeta
import com.obvator.paylib.paylibpayment.api.network.response.subscriptions.SwitchRecurrentResponse
import com.obvator.paylib.paylibpayment.impl.domain.network.response.ApiResponseMapper
import com.obvator.paylib.paylibpayment.impl.domain.network.response.DigitalShopErrorJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a null default, so kotlinx.serialization accepts a body that omits any of
 * these keys.
 */
@Serializable
internal data class SwitchSubscriptionJson(
    val code: Int? = null,
    @SerialName("message") val errorMessage: String? = null,
    @SerialName("description") val errorDescription: String? = null,
    val errors: List<DigitalShopErrorJson>? = null
) : ApiResponseMapper<SwitchRecurrentResponse> {

    override fun toResponse(meta: RequestMeta): SwitchRecurrentResponse {
        // A missing code becomes 0, while the message, description and error list stay null when
        // absent; each error present is converted by toDigitalShopGeneralError.
        return SwitchRecurrentResponse(
            meta = meta,
            code = code ?: 0,
            errorMessage = errorMessage,
            errorDescription = errorDescription,
            errors = errors?.map { it.toDigitalShopGeneralError() }
        )
    }
}
