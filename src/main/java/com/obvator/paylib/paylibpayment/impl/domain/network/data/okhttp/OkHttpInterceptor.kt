package com.obvator.paylib.paylibpayment.impl.domain.network.data.okhttp

import com.obvator.paylib.paylibpayment.impl.domain.network.data.IdGenerator
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Gives every call a new b3 trace header, "{32 hex trace id}-{16 hex span id}-1".
 */
internal class OkHttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The trailing 1 is the b3 sampled flag. header() replaces any b3 header already on the
        // request, so each attempt through this chain carries fresh ids.
        val b3 = "${IdGenerator.generateId(32)}-${IdGenerator.generateId(16)}-1"
        return chain.proceed(chain.request().newBuilder().header("b3", b3).build())
    }
}
