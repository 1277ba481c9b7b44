package com.obvator.paylib.paylibnative.ui.common

/**
 * How the sheet ended, as the launcher turns it into the caller's result.
 */
public enum class ErrorType {
    /**
     * The enum is public, so renaming or removing a value changes the caller's API.
     */
    SUCCESSFUL_PAYMENT,
    CLOSED_BY_USER,
    DECLINED_BY_SERVER,
    PAYMENT_TIMEOUT,
    RESULT_UNKNOWN,
    UNHANDLED_FORM_ERROR,
}
