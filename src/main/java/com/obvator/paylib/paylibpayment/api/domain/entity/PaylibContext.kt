package com.obvator.paylib.paylibpayment.api.domain.entity

/**
 * The area of the backend a call goes to.
 */
public enum class PaylibContext {
    /**
     * Passed to BackendUrlProvider.baseUrl to pick an area's address.
     */
    PRODUCTS,
    PURCHASES,
    CARDS,
    INVOICE,
}
