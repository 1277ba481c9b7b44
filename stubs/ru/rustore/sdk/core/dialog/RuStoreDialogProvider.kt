// Stand-in for the store SDK's core dialogs (not served): an alert built from a DialogState.
package ru.rustore.sdk.core.dialog

import android.app.AlertDialog
import android.content.Context

object RuStoreDialogProvider {
    /**
     * The confirm button calls onPrimaryButtonClick; the cancel button and cancelling the dialog call onCancel.
     */
    fun <T : DialogState> show(
        context: Context,
        dialogState: T,
        onPrimaryButtonClick: (T) -> Unit,
        onCancel: () -> Unit,
    ) {
        val builder = AlertDialog.Builder(context)
            .setTitle(dialogState.titleRes)
            .setMessage(dialogState.messageRes)
            .setOnCancelListener { onCancel() }
        dialogState.confirmButtonTextRes?.let { builder.setPositiveButton(it) { _, _ -> onPrimaryButtonClick(dialogState) } }
        dialogState.cancelButtonTextRes?.let { builder.setNegativeButton(it) { _, _ -> onCancel() } }
        builder.show()
    }
}
