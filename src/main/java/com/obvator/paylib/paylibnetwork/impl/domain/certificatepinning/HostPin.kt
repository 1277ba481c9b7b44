package com.obvator.paylib.paylibnetwork.impl.domain.certificatepinning

internal class HostPin(
    override val hostnamePattern: String,
    /**
     * Can be got via command:
     * echo | openssl s_client -servername HOSTNAME -connect HOSTNAME:PORT | openssl x509 -pubkey -noout | openssl pkey -pubin -outform der | openssl dgst -sha256 -binary | openssl enc -base64
     */
    val base64Hash: String
) : CertificatePin {
    /**
     * The "sha256/" prefix marks the hash algorithm, giving the form "sha256/<base64 digest of the
     * DER public key>".
     */
    override val pin: String = "sha256/$base64Hash"
}
