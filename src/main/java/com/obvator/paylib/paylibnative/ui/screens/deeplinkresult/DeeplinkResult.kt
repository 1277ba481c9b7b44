/*
 * Sorts how another app's payment ended into one of six outcomes, each with the message resource
 * and ErrorType the screen reports. Two mappers feed it: PaymentStatus maps four values and
 * SbolPayFinishState maps five, and INCORRECT comes only from the SbolPay side.
 * DeeplinkResultState holds what the result screen draws: the invoice, the web view flag, an
 * optional user message and a trace id.
 */
package com.obvator.paylib.paylibnative.ui.screens.deeplinkresult

import androidx.annotation.StringRes
import com.obvator.paylib.paylibdomain.api.deeplink.entity.SbolPayFinishState
import com.obvator.paylib.paylibdomain.api.entity.PaymentStatus
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.common.ErrorType
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceVO

/**
 * How a payment in another app ended, as the screen tells it.
 */
internal enum class DeeplinkResult(@StringRes private val message: Int, private val errorType: ErrorType) {
    SUCCESS(R.string.paylib_native_payment_success_label, ErrorType.SUCCESSFUL_PAYMENT),
    CANCELLED(R.string.paylib_native_payment_cancelled_error, ErrorType.CLOSED_BY_USER),
    FAILED(R.string.paylib_native_payment_purchase_error, ErrorType.DECLINED_BY_SERVER),
    /**
     * TIMEOUT shares its text with UNKNOWN but reports PAYMENT_TIMEOUT instead of RESULT_UNKNOWN.
     */
    TIMEOUT(R.string.paylib_native_payment_unknown_error, ErrorType.PAYMENT_TIMEOUT),
    INCORRECT(R.string.paylib_native_payment_unknown_deeplink, ErrorType.RESULT_UNKNOWN),
    UNKNOWN(R.string.paylib_native_payment_unknown_error, ErrorType.RESULT_UNKNOWN);

    fun toErrorMessage(): Int = message

    fun toErrorType(): ErrorType = errorType
}

/**
 * This when has no else branch, so it must cover every PaymentStatus value; a new value must be
 * mapped here before the code compiles.
 */
internal fun PaymentStatus.toResult(): DeeplinkResult = when (this) {
    PaymentStatus.SUCCESS -> DeeplinkResult.SUCCESS
    PaymentStatus.CANCELLED -> DeeplinkResult.CANCELLED
    PaymentStatus.ERROR -> DeeplinkResult.FAILED
    PaymentStatus.TIMEOUT -> DeeplinkResult.TIMEOUT
}

/**
 * Also has no else branch; an unrecognised or unknown finish state maps to its own outcome, not to
 * FAILED.
 */
internal fun SbolPayFinishState.toResult(): DeeplinkResult = when (this) {
    SbolPayFinishState.SUCCESS -> DeeplinkResult.SUCCESS
    SbolPayFinishState.CANCELLED -> DeeplinkResult.CANCELLED
    SbolPayFinishState.FAILED -> DeeplinkResult.FAILED
    SbolPayFinishState.INCORRECT -> DeeplinkResult.INCORRECT
    SbolPayFinishState.UNKNOWN -> DeeplinkResult.UNKNOWN
}

internal data class DeeplinkResultState(
    val invoice: InvoiceVO?,
    val isWebViewDisabled: Boolean,
    val userMessage: String?,
    val traceId: String?,
)
