package com.obvator.paylib.paylibnetwork.api.domain

import android.net.http.SslError

/**
 * Implemented by WebViewCertificateVerifierImpl on top of the component's shared SslProvider.
 */
public interface WebViewCertificateVerifier {
    /**
     * Tells whether the certificate a WebView refused is still trusted by the system CAs or by the
     * certificates the library carries.
     */
    public fun isTrusted(error: SslError): Boolean
}
