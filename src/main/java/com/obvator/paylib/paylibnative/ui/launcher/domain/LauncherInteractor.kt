package com.obvator.paylib.paylibnative.ui.launcher.domain

import com.obvator.paylib.paylibnative.api.entity.PaylibResult

internal interface LauncherInteractor {
    /**
     * Replaces the state, codes and callback of any earlier launch not yet closed; that earlier
     * caller then never gets a result.
     */
    fun launch(state: LauncherState, onResult: (PaylibResult) -> Unit)

    /**
     * The sheet is gone: the caller gets its result.
     */
    fun onPaylibClosed()
}
