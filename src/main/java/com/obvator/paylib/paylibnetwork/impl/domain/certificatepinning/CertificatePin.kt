/*
 * One pin tied to a host pattern, in the form OkHttp's CertificatePinner takes.
 */
package com.obvator.paylib.paylibnetwork.impl.domain.certificatepinning

internal interface CertificatePin {
    val hostnamePattern: String
    val pin: String
}
