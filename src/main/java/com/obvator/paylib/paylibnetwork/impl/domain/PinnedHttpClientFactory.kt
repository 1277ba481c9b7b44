package com.obvator.paylib.paylibnetwork.impl.domain

import com.obvator.paylib.paylibnetwork.impl.domain.certificatepinning.CertificatePinConfig
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

/**
 * Each create call builds a new OkHttpClient with its own connection pool.
 */
internal class PinnedHttpClientFactory(
    private val certificatePinConfig: CertificatePinConfig,
    private val sslProvider: SslProvider,
) {

    /**
     * Hosts matching a pin pattern must present one of its pins; others only need a trusted chain.
     */
    fun create(): OkHttpClient {
        val pinner = CertificatePinner.Builder().apply {
            // Several pins for one pattern are all accepted. An empty config gives a pinner that
            // checks nothing.
            certificatePinConfig.getPins().forEach { add(it.hostnamePattern, it.pin) }
        }.build()
        return OkHttpClient.Builder()
            .certificatePinner(pinner)
            .sslSocketFactory(sslProvider.socketFactory, sslProvider.trustManager)
            .build()
    }
}
