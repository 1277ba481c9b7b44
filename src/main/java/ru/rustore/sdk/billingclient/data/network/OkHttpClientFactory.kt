/*
 * Each call builds a separate OkHttpClient with default settings and its own connection pool.
 */
package ru.rustore.sdk.billingclient.data.network

import okhttp3.OkHttpClient

internal object OkHttpClientFactory {
    fun create(): OkHttpClient = OkHttpClient.Builder().build()
}
