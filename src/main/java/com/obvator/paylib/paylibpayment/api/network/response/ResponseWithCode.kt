package com.obvator.paylib.paylibpayment.api.network.response

/**
 * The envelope of the store's answers: code 0 means success, any other code a business error
 * described by the texts and errors.
 */
public interface ResponseWithCode {
    /**
     * meta.traceId names the call, like PaylibException.traceId.
     */
    public val meta: RequestMeta?
    public val code: Int
    public val errorMessage: String?
    public val errorDescription: String?
    public val errors: List<DigitalShopGeneralError>?
}

public data class RequestMeta(val traceId: String?)

/**
 * code here belongs to one error and is separate from the envelope's code.
 */
public data class DigitalShopGeneralError(
    val name: String?,
    val code: Int?,
    val description: String?,
)

/**
 * The error block of payment answers; code 0 means success.
 */
public data class ResponseError(
    val code: Int,
    val userMessage: String?,
    val description: String?,
)
