package com.obvator.paylib.paylibdomain.impl.entity

/**
 * value is the status as the backend writes it.
 */
internal enum class InvoiceStatus(val value: String) {
    /**
     * Mappers compare the backend's raw status string with value, so value must match it exactly.
     */
    CREATED("created"),
    EXECUTED("executed"),
    CANCELLED("cancelled")
}
