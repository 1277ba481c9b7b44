package com.obvator.paylib.paylibdomain.impl.entity.mapper

import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibBackendFailure
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PaylibException
import com.obvator.paylib.paylibpayment.api.network.response.RequestMeta
import com.obvator.paylib.paylibpayment.api.network.response.ResponseError
import com.obvator.paylib.paylibpayment.api.network.response.ResponseWithCode

/**
 * A payment the backend did not take, with its message to the user.
 */
internal fun ResponseError?.toPaymentException(meta: RequestMeta?): PaylibException =
    PayLibServiceFailure.PaymentFailure.PaymentCheckingError(meta?.traceId, this?.userMessage, this?.code, this?.description)

/**
 * Takes a nullable receiver so a missing error body can be passed straight through. The message
 * prefers userMessage, then description, and is null when both are.
 */
internal fun ResponseError?.toLoyaltyException(meta: RequestMeta?): PaylibException =
    PaylibException(this?.userMessage ?: this?.description, meta?.traceId)

/**
 * The response itself when its code is 0; otherwise the backend refused the call.
 */
internal fun <T : ResponseWithCode> T.checkCode(): T =
    if (code == 0) this else throw PayLibBackendFailure.ClientError(meta?.traceId, errorMessage, code)
