/*
 * Stops a request before it reaches the network when InternetConnectionChecker reports no internet
 * capability, throwing NoInternetError tagged with the request's B3 header; otherwise it passes
 * the request on unchanged.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.data.interceptor

import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibBackendFailure
import com.obvator.paylib.paylibpayment.impl.domain.network.data.InternetConnectionChecker
import com.obvator.paylib.paylibpayment.impl.utls.B3HeaderUtils
import okhttp3.Interceptor
import okhttp3.Response

internal class ConnectivityInterceptor(
    private val checker: InternetConnectionChecker
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!checker.hasInternetCapability()) {
            // The null second argument means no underlying cause is attached.
            throw PayLibBackendFailure.NoInternetError(B3HeaderUtils.extractB3Header(chain.request()), null)
        }

        return chain.proceed(chain.request())
    }
}
