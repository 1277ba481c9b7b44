/*
 * Per-request metadata; it carries only a trace id, which may be null.
 */
package ru.rustore.sdk.billingclient.model.common

public data class RequestMeta(
    val traceId: String?,
)
