package com.obvator.paylib.paylibdomain.api.entity

/**
 * traceId names the call that gave the result; null when nothing was asked.
 */
data class ResultInfo(val traceId: String?)
