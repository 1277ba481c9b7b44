/*
 * Builds a trust manager and a TLS socket factory over one key store that holds both the system
 * CAs and the bundled certificates. Both are lazy and built once.
 */
package com.obvator.paylib.paylibnetwork.impl.domain

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Trusts the system CAs together with the certificates the library carries.
 */
internal class SslProvider(private val certificatesLoader: CertificatesLoader) {

    val trustManager: X509TrustManager by lazy {
        // A key store loaded with nulls starts empty, ready for entries.
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
        (trustManager(null).acceptedIssuers.asList() + certificatesLoader.certificates).forEachIndexed { index, certificate ->
            keyStore.setCertificateEntry("paylib_$index", certificate)
        }
        // Built from the merged store, so it accepts chains ending at either a system CA or a
        // bundled certificate.
        trustManager(keyStore)
    }

    val socketFactory: SSLSocketFactory by lazy {
        // No key managers are given, so no client certificate is offered; the first access here
        // also builds trustManager.
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }.socketFactory
    }

    // A null key store gives the system's default trust manager.
    private fun trustManager(keyStore: KeyStore?): X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()
}
