/*
 * Immutable screen snapshot, replaced through copy by the view model.
 */
package com.obvator.paylib.paylibnative.ui.screens.mobileb

internal data class MobileBViewState(
    val disclaimerText: String?,
    val errorText: String?,
    val isContinueAvailable: Boolean,
    val isLoading: Boolean,
)
