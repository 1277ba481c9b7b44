/*
 * Reads the request's "b3" header and returns it passed through B3Encoder's encode, or null when
 * the header is absent.
 */
package com.obvator.paylib.paylibpayment.impl.utls

import com.obvator.paylib.paylibpayment.impl.domain.network.utils.B3Encoder
import okhttp3.Request

object B3HeaderUtils {
    fun extractB3Header(request: Request): String? {
        return request.headers["b3"]?.let {
            B3Encoder.Companion.encode(it)
        }
    }
}
