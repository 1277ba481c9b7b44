/*
 * Presents a CheckPaymentError as a DialogState by copying its title, message and button text
 * resource ids; null button ids pass through unchanged.
 */
package ru.rustore.sdk.billingclient.utils

import ru.rustore.sdk.billingclient.presentation.state.CheckPaymentError
import ru.rustore.sdk.core.dialog.DialogState

internal class CheckPaymentErrorDialogState(val error: CheckPaymentError) : DialogState {
    override val messageRes = error.messageRes
    override val confirmButtonTextRes: Int? = error.confirmButtonTextRes
    override val cancelButtonTextRes: Int? = error.cancelButtonTextRes
    override val titleRes: Int = error.titleRes
}
