/*
 * Re-checks a certificate that a WebView rejected against the SslProvider trust manager, and
 * returns true only when that check passes.
 */
package com.obvator.paylib.paylibnetwork.impl.domain

import android.net.http.SslCertificate
import android.net.http.SslError
import com.obvator.paylib.paylibnetwork.api.domain.WebViewCertificateVerifier
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

internal class WebViewCertificateVerifierImpl(
    private val sslProvider: SslProvider,
) : WebViewCertificateVerifier {

    override fun isTrusted(error: SslError): Boolean {
        // SslCertificate keeps the DER bytes in its saved state on every API level.
        val der = SslCertificate.saveState(error.certificate).getByteArray("x509-certificate") ?: return false
        return try {
            val certificate = CertificateFactory.getInstance("X.509").generateCertificate(der.inputStream()) as X509Certificate
            // The certificate is passed as a one-element chain, with its key algorithm, for
            // example "RSA", as the auth type; any CertificateException gives false.
            sslProvider.trustManager.checkServerTrusted(arrayOf(certificate), certificate.publicKey.algorithm)
            true
        } catch (e: CertificateException) {
            false
        }
    }
}
