/*
 * Lets a parsed answer build its API response together with the request's meta.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.response

import com.obvator.paylib.paylibpayment.api.network.response.RequestMeta

internal interface ApiResponseMapper<T> {
    fun toResponse(meta: RequestMeta): T
}
