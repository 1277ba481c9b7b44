package com.obvator.paylib.paylibpayment.impl.domain.network.model

/**
 * Keys are only prefixed, never checked, and values pass through unchanged.
 */
internal object HeadersFactory {
    /**
     * Names each detail as the header the backend reads it from, e.g. "X-Paylib-packageName".
     */
    fun createHeaders(info: Map<String, String>): Map<String, String> =
        info.mapKeys { "X-Paylib-${it.key}" }
}
