/*
 * Carries one email address, which may be null, as a payload.
 */
package com.obvator.paylib.paylibpayment.api.network.entity.user

public data class EmailPayload(val email: String?)
