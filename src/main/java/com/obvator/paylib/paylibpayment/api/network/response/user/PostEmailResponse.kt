/*
 * Implements ResponseWithCode with the same layout as DeleteEmailResponse and GetEmailResponse:
 * the shared fields plus an optional EmailPayload.
 */
package com.obvator.paylib.paylibpayment.api.network.response.user

import com.obvator.paylib.paylibpayment.api.network.entity.user.EmailPayload
import com.obvator.paylib.paylibpayment.api.network.response.DigitalShopGeneralError
import com.obvator.paylib.paylibpayment.api.network.response.RequestMeta
import com.obvator.paylib.paylibpayment.api.network.response.ResponseWithCode

public data class PostEmailResponse(
    override val meta: RequestMeta? = null,
    override val code: Int,
    override val errorMessage: String? = null,
    override val errorDescription: String? = null,
    override val errors: List<DigitalShopGeneralError>? = null,
    val payload: EmailPayload? = null,
) : ResponseWithCode
