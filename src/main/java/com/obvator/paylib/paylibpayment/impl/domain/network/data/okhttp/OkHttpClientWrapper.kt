package com.obvator.paylib.paylibpayment.impl.domain.network.data.okhttp

import com.obvator.paylib.paylibpayment.api.config.PayLibPaymentFeatureFlags
import com.obvator.paylib.paylibpayment.impl.domain.config.PaymentConfig
import dagger.Lazy
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Each getClient call builds a new client. With readTimeoutSec 30 and waitSec 20 the read timeout
 * is 50 seconds, so the server can hold a long poll for its full wait.
 */
internal class OkHttpClientWrapper(
    flags: PayLibPaymentFeatureFlags,
    private val paymentConfig: PaymentConfig,
    private val okHttpClient: Lazy<OkHttpClient>,
    private val interceptor: OkHttpInterceptor,
) {

    /**
     * A client sharing the connections of the network client, with the b3 header first, then the
     * given interceptors; a long poll's wait is added to the read timeout.
     */
    fun getClient(waitSec: Long?, interceptors: List<Interceptor>): OkHttpClient =
        okHttpClient.get().newBuilder()
            .connectTimeout(paymentConfig.connectTimeoutSec, TimeUnit.SECONDS)
            .readTimeout(paymentConfig.readTimeoutSec + (waitSec ?: 0), TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build()
}
