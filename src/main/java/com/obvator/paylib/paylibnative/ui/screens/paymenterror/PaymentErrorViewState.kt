/*
 * Immutable screen state: the trace id and whether it is shown.
 */
package com.obvator.paylib.paylibnative.ui.screens.paymenterror

internal data class PaymentErrorViewState(
    val traceId: String?,
    val isTraceIdVisible: Boolean,
)
