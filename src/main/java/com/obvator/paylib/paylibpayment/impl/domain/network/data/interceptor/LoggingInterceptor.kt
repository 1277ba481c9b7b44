/*
 * Writes debug logs for each OkHttp call through a logger tagged PaymentOkHttp: method and URL,
 * then request body, then status and response body, or the IOException if the call fails. Every
 * line carries the request's B3 header so request and response lines can be matched.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.data.interceptor

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibpayment.impl.utls.B3HeaderUtils
import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

internal class LoggingInterceptor(loggerFactory: PaylibLoggerFactory) : Interceptor {

    private val logger = loggerFactory.get("PaymentOkHttp")

    private fun log(message: () -> String) {
        logger.d { message() }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        log { "--> [${B3HeaderUtils.extractB3Header(request)}] ${request.method} ${request.url}" }

        request.body?.let { body ->
            val buffer = Buffer()
            // Copies the request body into a separate buffer so it can be read as text for the
            // log.
            body.writeTo(buffer)
            log { "--> [${B3HeaderUtils.extractB3Header(request)}] ${buffer.readString(StandardCharsets.UTF_8)}" }
        }

        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            log { "<-- [${B3HeaderUtils.extractB3Header(request)}] HTTP FAILED: $e" }
            // Rethrows so the failure still reaches the caller after it is logged.
            throw e
        }

        log { "<-- [${B3HeaderUtils.extractB3Header(request)}] ${request.method} ${request.url} ${response.code} ${response.message}" }

        response.body?.let { body ->
            val source = body.source().apply { request(Long.MAX_VALUE) }
            log { "<-- [${B3HeaderUtils.extractB3Header(request)}] ${source.buffer.clone().readString(StandardCharsets.UTF_8)}" }
        }

        return response
    }
}
