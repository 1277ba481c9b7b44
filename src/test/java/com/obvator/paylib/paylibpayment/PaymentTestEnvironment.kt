/*
 * Wires the logging, platform, network and payment components for tests. The payment dependencies
 * point at a BillingBackendStandIn the environment starts itself and at a token provider the test
 * can steer. Tests take clients from paymentTools, steer and stop the server through backend,
 * shape and observe authentication through token and forcedTokenRequests, and switch connectivity
 * with setInternet. The server starts when the object is built, so whoever creates it must stop
 * it.
 */
package com.obvator.paylib.paylibpayment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.obvator.paylib.backend.BillingBackendStandIn
import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools
import com.obvator.paylib.payliblogging.impl.logging.PaylibLoggerFactoryImpl
import com.obvator.paylib.paylibnetwork.api.di.PaylibNetworkTools
import com.obvator.paylib.paylibnetwork.impl.di.PaylibNetworkComponent
import com.obvator.paylib.paylibpayment.api.config.BackendUrlProvider
import com.obvator.paylib.paylibpayment.api.config.PayLibPaymentFeatureFlags
import com.obvator.paylib.paylibpayment.api.di.PaylibPaymentTools
import com.obvator.paylib.paylibpayment.api.domain.PaylibClientInfoProvider
import com.obvator.paylib.paylibpayment.api.domain.PaylibTokenProvider
import com.obvator.paylib.paylibpayment.api.domain.entity.PaylibToken
import com.obvator.paylib.paylibpayment.impl.di.PaylibPaymentComponent
import com.obvator.paylib.paylibpayment.impl.di.PaylibPaymentDependencies
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools
import com.obvator.paylib.paylibplatform.impl.coroutines.CoroutineDispatchersImpl
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The network and payment tools as the SDK joins them, pointed at a running backend stand-in.
 */
internal class PaymentTestEnvironment {
    /**
     * Started at construction and never stopped here, so each test's tearDown calls stop.
     */
    val backend = BillingBackendStandIn().start()

    /** The token the host hands out; null makes the host fail to give one. */
    var token: String? = "user-token"
    /**
     * One entry per token request, in call order, holding that request's forceUpdate flag.
     */
    val forcedTokenRequests = mutableListOf<Boolean>()

    private val context: Context = RuntimeEnvironment.getApplication()

    private val loggingTools = object : PaylibLoggingTools {
        override val loggerFactory = PaylibLoggerFactoryImpl(null)
    }

    private val platformTools = object : PaylibPlatformTools {
        override val context = this@PaymentTestEnvironment.context
        override val coroutineDispatchers = CoroutineDispatchersImpl()
    }

    val networkTools: PaylibNetworkTools = PaylibNetworkComponent.create(loggingTools, platformTools)

    val paymentTools: PaylibPaymentTools = PaylibPaymentComponent.create(
        object : PaylibPaymentDependencies {
            override val paylibTokenProvider = object : PaylibTokenProvider {
                override suspend fun getToken(forceUpdate: Boolean): PaylibToken {
                    // Recorded before the null check, so a request that fails for lack of a token
                    // is still counted. checkNotNull then throws IllegalStateException with "Not
                    // signed in".
                    forcedTokenRequests += forceUpdate
                    return PaylibToken(checkNotNull(token) { "Not signed in" })
                }
            }
            override val backendUrlProvider = object : BackendUrlProvider {
                // Points every payment client at the server started above.
                override val baseUrl = backend.baseUrl
            }
            override val paylibClientInfoProvider = object : PaylibClientInfoProvider {
                override val applicationId = "console-app-id"
            }
            override val paymentFeatureFlags = object : PayLibPaymentFeatureFlags {}
        },
        networkTools,
        loggingTools,
        platformTools,
    )

    /**
     * Runs after the fields above are set, so every environment starts online.
     */
    init {
        setInternet(true)
    }

    /** Gives the active network, or takes from it, the Wi-Fi internet the clients look for. */
    fun setInternet(available: Boolean) {
        // Each call replaces the active network's capabilities with a new set. With true the set
        // has Wi-Fi transport and internet; with false it is empty.
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (available) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }
}
