package com.obvator.paylib.paylibdomain.api.deeplink.entity

/**
 * The outcome the bank app reports on its way back; INCORRECT when it reports one not known here.
 */
enum class SbolPayFinishState {
    SUCCESS,
    CANCELLED,
    FAILED,
    INCORRECT,
    /**
     * The parser matches these names ignoring case, so renaming a constant changes which outcomes
     * are recognised.
     */
    UNKNOWN
}
