/*
 * Runs every payment HTTP call. Each of the four verb methods prepares an OkHttp request builder
 * and hands it to execute. execute switches to the IO dispatcher, prefixes the resolved base URL
 * and gets a client with connectivity, auth and logging interceptors. It then runs the call and
 * passes the response to handle. handle maps the status code either to the caller's parser or to a
 * PayLibBackendFailure, and it tells TokenWatcher when the token is refused.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.data

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibpayment.api.config.BackendUrlProvider
import com.obvator.paylib.paylibpayment.api.domain.entity.PaylibContext
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibBackendFailure
import com.obvator.paylib.paylibpayment.impl.domain.network.data.interceptor.AuthInterceptor
import com.obvator.paylib.paylibpayment.impl.domain.network.data.interceptor.ConnectivityInterceptor
import com.obvator.paylib.paylibpayment.impl.domain.network.data.interceptor.LoggingInterceptor
import com.obvator.paylib.paylibpayment.impl.domain.network.data.okhttp.OkHttpClientWrapper
import com.obvator.paylib.paylibpayment.impl.utls.B3HeaderUtils
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Parsed once when the file loads, and used for every JSON body sent.
 */
private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

/**
 * This response header supplies NetworkResponse's networkId; it is null when the header is absent.
 */
private const val HEADER_REQUEST_ID = "X-Request-Id"

/**
 * Makes the calls of every payment client under the resolved base URL. An answer of 200, 400 or
 * 404 carries a body for the responseHandler; other answers and failed calls become
 * PayLibBackendFailure.
 */
internal class ApiNetworkClient(
    private val clientWrapper: OkHttpClientWrapper,
    private val urlProvider: BackendUrlProvider?,
    private val tokenWatcher: TokenWatcher,
    private val connectionChecker: InternetConnectionChecker,
    private val dispatchers: CoroutineDispatchers,
    private val loggerFactory: PaylibLoggerFactory,
) {

    /**
     * waitSec is only used for long polls, and only this method accepts it. It extends the read
     * timeout, so 25 gives 30 + 25 = 55 s. The path must carry any matching waitSec query itself.
     */
    suspend fun <T> get(
        path: String,
        context: PaylibContext,
        responseHandler: (NetworkResponse) -> T,
        waitSec: Long? = null,
    ): T = execute(Request.Builder().get(), path, context, responseHandler, waitSec)

    /**
     * The body goes out as UTF-8 JSON. There is no waitSec here, so the read timeout stays at
     * PaymentConfig's value.
     */
    suspend fun <T> post(
        path: String,
        context: PaylibContext,
        jsonBody: String,
        responseHandler: (NetworkResponse) -> T,
    ): T = execute(Request.Builder().post(jsonBody.toRequestBody(JSON_MEDIA_TYPE)), path, context, responseHandler)

    suspend fun <T> put(
        path: String,
        context: PaylibContext,
        jsonBody: String,
        responseHandler: (NetworkResponse) -> T,
    ): T = execute(Request.Builder().put(jsonBody.toRequestBody(JSON_MEDIA_TYPE)), path, context, responseHandler)

    /**
     * A null requestAdditionalBodyJsonParams sends the DELETE with no body.
     */
    suspend fun <T> delete(
        path: String,
        context: PaylibContext,
        requestAdditionalBodyJsonParams: String?,
        responseHandler: (NetworkResponse) -> T,
    ): T = execute(
        Request.Builder().delete(requestAdditionalBodyJsonParams?.toRequestBody(JSON_MEDIA_TYPE)),
        path,
        context,
        responseHandler,
    )

    /**
     * withContext(dispatchers.io) keeps the blocking execute() off the caller's thread. The
     * suspend call resumes only after handle has finished or thrown.
     */
    private suspend fun <T> execute(
        builder: Request.Builder,
        path: String,
        context: PaylibContext,
        responseHandler: (NetworkResponse) -> T,
        waitSec: Long? = null,
    ): T = withContext(dispatchers.io) {
        // The base URL and path are joined by plain concatenation with no separator added, so the
        // path is used exactly as the helpers built it.
        val request = builder.url(resolveBaseUrl(urlProvider, context) + path).build()
        // A fresh client and fresh interceptors are built per call, because AuthInterceptor is
        // bound to this call's context. The interceptors run in list order after the b3 one that
        // the wrapper adds first.
        val client = clientWrapper.getClient(
            waitSec,
            listOf(ConnectivityInterceptor(connectionChecker), AuthInterceptor(context, tokenWatcher), LoggingInterceptor(loggerFactory)),
        )
        // Only the call itself is guarded. Exceptions thrown later by responseHandler, such as
        // JSON errors, reach the caller unchanged.
        val response = try {
            client.newCall(request).execute()
        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this catch must come first; otherwise
            // timeouts would be reported as NoInternetError.
            throw PayLibBackendFailure.TimeoutError(null, e.message, e)
        } catch (e: IOException) {
            throw PayLibBackendFailure.NoInternetError(null, e)
        }
        // use closes the response and its body once handle returns, even when handle throws.
        response.use { handle(it, responseHandler) }
    }

    private fun <T> handle(response: Response, responseHandler: (NetworkResponse) -> T): T {
        val code = response.code
        // The trace id is read from the request that produced this response, so every failure
        // below carries it.
        val b3HeaderId = B3HeaderUtils.extractB3Header(response.request)
        return when {
            // The body is read once; a missing body becomes "". The parser sees 400 and 404 bodies
            // as well, so those answers' error blocks must be checked by the caller.
            code.isOk() || code.isBadRequestOrNotFound() -> responseHandler(
                NetworkResponse(
                    response.body?.string().orEmpty(),
                    NetworkResponse.Info(NetworkResponse.NetworkInfo(response.header(HEADER_REQUEST_ID))),
                )
            )

            // The call itself is not retried; only the next token request is forced to refresh.
            code.isAuthError() -> {
                tokenWatcher.onTokenRefused()
                throw PayLibBackendFailure.AuthError(b3HeaderId, "HTTP $code", response.request.url.toString())
            }

            // 511 comes from a captive portal, which stands between the device and the internet.
            code.isSpecialStatusCode() -> throw PayLibBackendFailure.NoInternetError(b3HeaderId, null)
            // Any other code that is not a server error ends as ClientError carrying that code.
            code.isServerError() -> throw PayLibBackendFailure.ServerError(b3HeaderId, null, code)
            else -> throw PayLibBackendFailure.ClientError(b3HeaderId, null, code)
        }
    }
}
