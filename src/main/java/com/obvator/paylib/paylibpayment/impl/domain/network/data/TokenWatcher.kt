/*
 * Fetches the host's token for each call and remembers, in a volatile flag, whether the backend
 * refused the last token. onTokenRefused sets the flag. The next getToken passes it to the
 * provider as forceUpdate and clears it only after the provider returns.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.data

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibpayment.api.domain.PaylibTokenProvider
import com.obvator.paylib.paylibpayment.api.domain.entity.PaylibContext
import com.obvator.paylib.paylibpayment.api.domain.entity.PaylibToken
import com.obvator.paylib.paylibpayment.impl.utls.maskToken
import kotlinx.coroutines.CancellationException

internal class TokenWatcher(
    private val tokenProvider: PaylibTokenProvider,
    loggerFactory: PaylibLoggerFactory,
) {

    private val logger = loggerFactory.get("TokenWatcher")

    /**
     * Volatile, so a refusal flagged on one thread is seen by a call running on another.
     */
    @Volatile
    private var forceUpdate = false

    /**
     * Null when the host gives no token. After the backend refused a token, the next call asks the
     * host for a new one.
     */
    suspend fun getToken(context: PaylibContext): PaylibToken? = try {
        tokenProvider.getToken(forceUpdate).also {
            // Cleared only on success; if the provider throws, the flag stays set and the next
            // attempt forces a refresh again.
            forceUpdate = false
            logger.d { "getToken($context) ${it.maskToken()}" }
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so a cancelled coroutine stops instead of going on without a
        // token.
        if (e is CancellationException) throw e
        logger.e(e) { "getToken($context) failed" }
        null
    }

    fun onTokenRefused() {
        forceUpdate = true
    }
}
