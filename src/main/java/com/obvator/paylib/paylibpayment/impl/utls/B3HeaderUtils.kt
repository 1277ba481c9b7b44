@file:JvmName("B3HeaderUtils")

package com.obvator.paylib.paylibpayment.impl.utls

import com.obvator.paylib.paylibpayment.impl.domain.network.utils.B3Encoder
import okhttp3.Request

/**
 * Returns null when the request has no "b3" header; otherwise the value is passed through
 * B3Encoder.
 */
fun Request.extractB3Header(): String? {
    return this.headers["b3"]?.let {
        B3Encoder.Companion.encode(it)
    }
}
