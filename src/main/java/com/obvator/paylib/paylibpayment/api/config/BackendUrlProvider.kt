package com.obvator.paylib.paylibpayment.api.config

import com.obvator.paylib.paylibpayment.api.domain.entity.PaylibContext

/**
 * Only baseUrl must be implemented. The per-area address defaults to null.
 */
public interface BackendUrlProvider {
    /**
     * The backend address every call is made under, ending with "/".
     */
    public val baseUrl: String?

    /**
     * An address for one area of the backend; null means the common one.
     */
    public fun baseUrl(context: PaylibContext): String? = null
}
