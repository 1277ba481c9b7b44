/*
 * Builds the pinned HTTP client the way the network module does: a CertificatesLoader over the app
 * context, an SslProvider using it, and the pinning factory. It then checks the client's pins and
 * trust manager.
 */
package com.obvator.paylib.paylibnetwork

import com.obvator.paylib.paylibnetwork.impl.domain.CertificatesLoader
import com.obvator.paylib.paylibnetwork.impl.domain.PinnedNetworkFactory
import com.obvator.paylib.paylibnetwork.impl.domain.SslProvider
import com.obvator.paylib.paylibnetwork.impl.domain.certificatepinning.CertificatePinningFactory
import com.obvator.paylib.payliblogging.impl.logging.PaylibLoggerFactoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PinnedClientTest {

    @Test
    fun clientPinsTheBrandHostsAndTrustsTheBundledCertificates() {
        val loader = CertificatesLoader(RuntimeEnvironment.getApplication(), PaylibLoggerFactoryImpl(null))
        val sslProvider = SslProvider(loader)
        val client = PinnedNetworkFactory.newInstance(CertificatePinningFactory.newInstance(), sslProvider).create()

        // Fixed counts for the bundled set: 16 pins and 6 loaded certificates, every one of which
        // the trust manager must list among its accepted issuers.
        assertEquals(16, client.certificatePinner.pins.size)
        assertEquals(6, loader.certificates.size)
        assertTrue(client.x509TrustManager!!.acceptedIssuers.toList().containsAll(loader.certificates))
    }
}
