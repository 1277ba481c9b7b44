/*
 * Reads the certificates the library carries from raw resources as X.509 objects, lazily and once
 * per loader; SslProvider adds them to its trust store.
 */
package com.obvator.paylib.paylibnetwork.impl.domain

import android.content.Context
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnetwork.impl.R
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/**
 * Raw resource ids of the bundled certificates, read in this order.
 */
private val CERTIFICATE_IDS = listOf(
    R.raw.paylib_network_globalsign_gcc_r3_dv_tls_ca_2020,
    R.raw.paylib_network_ministry_of_digital_root,
    R.raw.paylib_network_ministry_of_digital_sub,
    R.raw.paylib_network_ministry_of_digital_dev,
    R.raw.paylib_network_sbol_ca_root_ext,
    R.raw.paylib_network_sbol_ca_root_ext_web,
)

internal class CertificatesLoader(
    private val context: Context,
    loggerFactory: PaylibLoggerFactory,
) {

    private val logger = loggerFactory.get("CertificatesLoader")

    /**
     * Read once, on first use; a certificate that cannot be read is logged and left out.
     */
    val certificates: List<X509Certificate> by lazy {
        val factory = CertificateFactory.getInstance("X.509")
        CERTIFICATE_IDS.mapNotNull { id ->
            try {
                // use closes each resource stream even when parsing fails; a resource that does
                // not hold a certificate ends up in the catch.
                context.resources.openRawResource(id).use { factory.generateCertificate(it) as X509Certificate }
            } catch (e: Exception) {
                // The resource entry name shows which certificate failed to load.
                logger.e(e) { "Certificate ${context.resources.getResourceEntryName(id)} not loaded" }
                null
            }
        }
    }
}
