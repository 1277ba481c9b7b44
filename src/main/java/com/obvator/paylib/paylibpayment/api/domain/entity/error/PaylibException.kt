package com.obvator.paylib.paylibpayment.api.domain.entity.error

/**
 * traceId names the failed call, so a user can report it.
 */
public open class PaylibException(
    message: String?,
    public val traceId: String?,
    cause: Throwable? = null,
) : Exception(message, cause)

/**
 * Null for other throwables and for a PaylibException without traceId.
 */
public fun Throwable.fetchTraceId(): String? = (this as? PaylibException)?.traceId

/**
 * A single shared instance, so its stack trace is from where it was first created.
 */
public object NoInvoiceIdError : PaylibException("No invoice id", null)

public object WebPaymentLinkIsNullOrEmptyError : PaylibException("Web payment link is null or empty", null)
