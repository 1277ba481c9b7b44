/*
 * Works on a nullable Int, so a null code gives false; only 511 or 5 give true.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.data

internal fun Int?.isSpecialStatusCode() =
    this == 511 || this == 5
