/*
 * Thrown when a return deeplink cannot be built or read.
 */
package com.obvator.paylib.paylibdomain.api.deeplink.entity

class ReturnDeeplinkParseError(message: String, cause: Throwable? = null) : Exception(message, cause)
