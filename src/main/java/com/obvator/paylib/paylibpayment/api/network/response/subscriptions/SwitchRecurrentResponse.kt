/*
 * Implements ResponseWithCode with just the shared status and error fields and carries no payload
 * of its own.
 */
package com.obvator.paylib.paylibpayment.api.network.response.subscriptions

import com.obvator.paylib.paylibpayment.api.network.response.DigitalShopGeneralError
import com.obvator.paylib.paylibpayment.api.network.response.RequestMeta
import com.obvator.paylib.paylibpayment.api.network.response.ResponseWithCode

public data class SwitchRecurrentResponse(
    override val meta: RequestMeta? = null,
    override val code: Int,
    override val errorMessage: String? = null,
    override val errorDescription: String? = null,
    override val errors: List<DigitalShopGeneralError>? = null,
) : ResponseWithCode
