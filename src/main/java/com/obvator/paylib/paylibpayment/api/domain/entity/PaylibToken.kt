/*
 * Wraps a raw token string so it travels as its own value type.
 */
package com.obvator.paylib.paylibpayment.api.domain.entity

public data class PaylibToken(val rawToken: String)
