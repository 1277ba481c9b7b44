/*
 * Adds an Authorization header to each outgoing OkHttp request, using the token that TokenWatcher
 * returns for the given PaylibContext.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.data.interceptor

import com.obvator.paylib.paylibpayment.api.domain.entity.PaylibContext
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibBackendFailure
import com.obvator.paylib.paylibpayment.impl.domain.network.data.TokenWatcher
import com.obvator.paylib.paylibpayment.impl.utls.B3HeaderUtils
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(
    private val context: PaylibContext,
    private val tokenWatcher: TokenWatcher
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking lets the suspending getToken run inside OkHttp's blocking intercept call and
        // holds the calling thread until it returns. A null token stops the call with AuthError,
        // which carries the request's B3 header and URL, before anything is sent.
        val token = runBlocking {
            tokenWatcher.getToken(context)
                ?: throw PayLibBackendFailure.AuthError(
                    b3HeaderId = B3HeaderUtils.extractB3Header(chain.request()),
                    message = "No authorization token",
                    url = chain.request().url.toString()
                )
        }

        val requestWithToken = chain.request().newBuilder()
            .addHeader(HEADER_AUTHORIZATION, token.rawToken)
            .build()

        return chain.proceed(requestWithToken)
    }

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
    }
}
