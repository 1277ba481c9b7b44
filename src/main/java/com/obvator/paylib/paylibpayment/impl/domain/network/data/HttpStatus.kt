/*
 * Int extension predicates that sort an HTTP status code into success, not-found or bad-request,
 * auth and server-error groups (500 through 600 inclusive).
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.data

internal fun Int.isOk() = this == 200

internal fun Int.isBadRequestOrNotFound() = this == 400 || this == 404

internal fun Int.isAuthError() = this == 403 || this == 401

internal fun Int.isServerError() =  this in 500..600
