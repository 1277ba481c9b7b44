package com.obvator.paylib.paylibpayment.impl.domain.network.response

import com.obvator.paylib.paylibpayment.api.network.response.DigitalShopGeneralError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an error entry with any keys missing still decodes.
 */
@Serializable
internal data class DigitalShopErrorJson(
    val name: String? = null,
    val code: Int? = null,
    val description: String? = null,
) {
    fun toDigitalShopGeneralError() = DigitalShopGeneralError(name, code, description)
}

/**
 * The envelope of the store's answers: {"code", "message", "description", "errors"} next to the
 * payload keys; a missing code counts as 0.
 */
@Serializable
internal abstract class DigitalShopJson(
    val code: Int? = null,
    @SerialName("message") val errorMessage: String? = null,
    @SerialName("description") val errorDescription: String? = null,
    val errors: List<DigitalShopErrorJson>? = null,
) {
    /**
     * Null when the answer has no errors list, and empty when the list is empty. The two results
     * stay distinct.
     */
    protected fun generalErrors() = errors?.map { it.toDigitalShopGeneralError() }
}
