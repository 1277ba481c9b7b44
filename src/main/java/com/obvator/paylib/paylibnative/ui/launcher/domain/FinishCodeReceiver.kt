package com.obvator.paylib.paylibnative.ui.launcher.domain

import com.obvator.paylib.paylibnative.ui.common.ErrorType

/**
 * Keeps the code the sheet ends with; the last one received counts when the sheet closes.
 */
internal interface FinishCodeReceiver {
    /**
     * In LauncherInteractorImpl a null clears any earlier code, and the close then counts as
     * closed by the user.
     */
    fun receiveFinishCode(code: ErrorType?)

    /**
     * The code of the backend's error the sheet shows, null where the error has none.
     */
    fun receiveErrorCode(code: Int?)

    /**
     * These defaults all route through receiveFinishCode, so overriding it changes all three.
     */
    fun finishWithReason(reason: ErrorType?) = receiveFinishCode(reason)

    fun onFinish(code: ErrorType) = receiveFinishCode(code)

    fun notifyPaymentComplete() = receiveFinishCode(ErrorType.SUCCESSFUL_PAYMENT)
}
