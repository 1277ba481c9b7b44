/*
 * Exposes the network module's shared HTTP client and WebView certificate check to other modules.
 */
package com.obvator.paylib.paylibnetwork.api.di

import com.obvator.paylib.paylibnetwork.api.domain.WebViewCertificateVerifier
import okhttp3.OkHttpClient

public interface PaylibNetworkTools {
    public val okHttpClient: OkHttpClient
    public val webViewCertificateVerifier: WebViewCertificateVerifier
}
