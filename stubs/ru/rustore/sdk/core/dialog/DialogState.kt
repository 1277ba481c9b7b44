// Stand-in for the store SDK's core dialog content (not served): string resources of a dialog; a null button text shows no button.
package ru.rustore.sdk.core.dialog

interface DialogState {
    val titleRes: Int
    val messageRes: Int
    val confirmButtonTextRes: Int?
    val cancelButtonTextRes: Int?
}
