/*
 * Posts the request body as JSON to the token endpoint and decodes the JSON answer with the same
 * Gson instance. It runs on the IO dispatcher so the blocking call stays off the caller's thread.
 */
package ru.rustore.sdk.billingclient.data.network

import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.rustore.sdk.billingclient.data.dto.SmartPayTokenBody
import ru.rustore.sdk.billingclient.data.dto.SmartPayTokenResponse

/**
 * Exchanges a super-app token for a SmartPay token with a POST to the SmartPay backend.
 */
internal class SmartPayTokenApi(
    private val okHttpClient: OkHttpClient,
    private val gson: Gson,
) {

    suspend fun getToken(body: SmartPayTokenBody): SmartPayTokenResponse = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(baseUrl() + TOKEN_PATH)
            .post(gson.toJson(body).toRequestBody(JSON))
            .build()
        // A non-2xx status throws IOException carrying the code, so a 401 reads "HTTP 401".
        // Network failures from execute() also surface as IOException.
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("SmartPay token request failed: HTTP ${response.code}")
            gson.fromJson(response.body!!.charStream(), SmartPayTokenResponse::class.java)
        }
    }

    private companion object {
        const val BASE_URL = "https://smartpay.devices.melrano.ru:8443/rustore/mobile/"
        const val TOKEN_PATH = "token"
        // A run on a test machine points the backend elsewhere through this system property.
        const val BASE_URL_PROPERTY = "ru.rustore.sdk.billingclient.smartPayUrl"
        val JSON = "application/json; charset=utf-8".toMediaType()

        /**
         * When the system property is set, it replaces the base URL entirely. TOKEN_PATH is
         * appended without a slash, so a replacement must end with '/'.
         */
        fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: BASE_URL
    }
}
