package com.obvator.paylib.paylibnative.ui.screens.paymenterror

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * The message of the error screen: a text of the library (messageResId) or one the backend sent.
 */
public sealed class PaymentErrorState : Parcelable {
    /**
     * Both kinds carry traceId and code, so the error view model can report and show them without
     * checking the kind.
     */
    abstract val traceId: String?
    abstract val code: String?

    @Parcelize
    data class ErrorContentState(
        val message: String? = null,
        override val traceId: String?,
        override val code: String?,
        @StringRes val messageResId: Int? = null,
    ) : PaymentErrorState()

    /**
     * Here message is required. In ErrorContentState, message and messageResId may both be null.
     */
    @Parcelize
    data class MessageErrorState(
        val message: String,
        override val traceId: String?,
        override val code: String?,
    ) : PaymentErrorState()
}
