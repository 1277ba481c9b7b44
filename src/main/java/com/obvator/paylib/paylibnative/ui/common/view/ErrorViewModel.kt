package com.obvator.paylib.paylibnative.ui.common.view

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * What a screen's main button shows, and on the error screen what its action is.
 */
public sealed class ErrorViewModel : Serializable {

    data class AmountButtonState(val action: String, val amount: String) : ErrorViewModel()

    data class PaymentActionText(@StringRes val text: Int) : ErrorViewModel()

    /**
     * The action can be tried again.
     */
    data object DefaultButtonState : ErrorViewModel()

    data object EmptyButtonState : ErrorViewModel()

    /**
     * Trying again does not help; BACK returns to the choice of payment way, NONE offers no action.
     */
    open class ErrorButtonState : ErrorViewModel() {
        data object BACK : ErrorButtonState()

        data object NONE : ErrorButtonState()

        /**
         * The companion is itself an ErrorButtonState, so the bare name ErrorButtonState can be
         * used as a value, next to BACK and NONE.
         */
        companion object : ErrorButtonState()
    }
}
