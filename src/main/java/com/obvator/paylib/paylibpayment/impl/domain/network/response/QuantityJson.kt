/*
 * Decodes a JSON quantity whose unit arrives under the key "measure" and converts it, unchanged,
 * into the API-level Quantity value.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.response

import com.obvator.paylib.paylibpayment.api.network.entity.invoice.Quantity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class QuantityJson(
    val value: Double,
    @SerialName("measure") val unit: String
) {

    fun toQuantity(): Quantity {
        return Quantity(
            value = value,
            unit = unit
        )
    }
}
