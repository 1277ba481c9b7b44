package com.obvator.paylib.paylibpayment.api.domain.entity.error

/**
 * A call that failed on its way to the backend or was refused by it; b3HeaderId is the trace id of
 * the call.
 */
public sealed class PayLibBackendFailure(
    message: String?,
    b3HeaderId: String?,
    cause: Throwable?,
) : PaylibException(message, b3HeaderId, cause) {

    /**
     * The message is fixed, and the cause keeps the underlying failure.
     */
    public class NoInternetError(b3HeaderId: String?, cause: Throwable?) :
        PayLibBackendFailure("No internet connection", b3HeaderId, cause)

    /**
     * Keeps no cause.
     */
    public class AuthError(b3HeaderId: String?, message: String?, public val url: String?) :
        PayLibBackendFailure(message, b3HeaderId, null)

    /**
     * code goes into the message. For example, 503 gives "Server error 503" and null gives "Server
     * error null".
     */
    public class ServerError(b3HeaderId: String?, public val userMessage: String?, public val code: Int?) :
        PayLibBackendFailure("Server error $code", b3HeaderId, null)

    /**
     * Same pattern: 404 gives "Client error 404".
     */
    public class ClientError(b3HeaderId: String?, public val userMessage: String?, public val code: Int?) :
        PayLibBackendFailure("Client error $code", b3HeaderId, null)

    public class TimeoutError(b3HeaderId: String?, message: String?, cause: Throwable?) :
        PayLibBackendFailure(message, b3HeaderId, cause)
}
