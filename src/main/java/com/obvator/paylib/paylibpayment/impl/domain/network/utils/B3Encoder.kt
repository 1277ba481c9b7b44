package com.obvator.paylib.paylibpayment.impl.domain.network.utils

internal class B3Encoder {
    /**
     * For example, "abc123-def456-1" gives "abc123". A header with no '-' comes back whole.
     */
    companion object {
        /**
         * The trace id of a b3 header ("{traceId}-{spanId}-{sampled}"), which names the call in logs
         * and errors.
         */
        fun encode(b3: String): String = b3.substringBefore('-')
    }
}
