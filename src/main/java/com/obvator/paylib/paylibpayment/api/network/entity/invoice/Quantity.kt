/*
 * Pairs a Double amount with its unit, kept as free text.
 */
package com.obvator.paylib.paylibpayment.api.network.entity.invoice

public data class Quantity(
    val value: Double,
    val unit: String,
)
