/*
 * Decides whether the device is online in two stages: first a ConnectivityManager scan for a Wi-Fi
 * or cellular network that reports the internet capability, then a blocking HTTP request to a
 * fixed probe URL. The && in isOnline short-circuits, so the probe runs only when some network
 * qualifies. Both helpers are built once per checker, sharing one ConnectivityManager and reusing
 * one OkHttpClient for every probe.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request

internal class InternetConnectionChecker @Inject constructor(
    appContext: Context
) {

    private val connectivityManager: ConnectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val httpProbe = HttpProbe()
    private val capabilityChecker = NetworkCapabilityChecker(connectivityManager)

    /**
     * Считает соединение доступным, если хоть одна сеть показывает Internet-capability и HTTP-проба проходит.
     */
    fun isOnline(): Boolean = hasInternetCapability() && httpProbe.isProbeReachable()

    /**
     * Kept apart from isOnline so callers can check for a suitable network without a network
     * round-trip; it never runs the probe.
     */
    fun hasInternetCapability(): Boolean = capabilityChecker.hasAnyInternetNetwork()

    /**
     * HTTP-проба репрезентует реальное подтверждение доступа к интернету.
     */
    private class HttpProbe {
        // callTimeout caps the whole call, so a probe blocks for at most about 2.5 seconds; being
        // a synchronous network call, it must not run on the Android main thread.
        private val client = OkHttpClient.Builder()
            .callTimeout(2500, TimeUnit.MILLISECONDS)
            .build()

        private val probeRequest = Request.Builder()
            .url("https://clients3.google.com/generate_204")
            .build()

        fun isProbeReachable(): Boolean {
            return try {
                // Any HTTP response, whatever its status, counts as reachable; the response is
                // closed unread to release the connection, and only an IOException yields false.
                client.newCall(probeRequest).execute().close()
                true
            } catch (e: IOException) {
                false
            }
        }
    }

    /**
     * Проверяет сети из ConnectivityManager на наличие подключения к интернету через Wi-Fi или сотовую сеть.
     *
     */
    private class NetworkCapabilityChecker(
        private val connectivityManager: ConnectivityManager
    ) {

        fun hasAnyInternetNetwork(): Boolean {
            return connectivityManager
                .allNetworks
                .any { network ->
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(network) ?: return@any false
                    hasWifiOrCellularTransport(networkCapabilities) &&
                        hasInternetCapability(networkCapabilities)
                }
        }

        private fun hasInternetCapability(networkCapabilities: NetworkCapabilities): Boolean {
            return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        private fun hasWifiOrCellularTransport(networkCapabilities: NetworkCapabilities): Boolean {
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        }
    }

}
