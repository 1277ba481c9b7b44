package com.obvator.paylib.paylibnative.ui.routing

import android.os.Parcelable
import com.obvator.paylib.paylibnative.ui.common.view.ErrorViewModel
import kotlinx.parcelize.Parcelize

/**
 * Where the error screen's action leads, and what kind of action it is.
 */
@Parcelize
internal data class ResultRoute(val type: ResultRouteType, val kind: ErrorViewModel) : Parcelable

/**
 * openResult's when lists every entry, so a new entry must be handled there.
 */
internal enum class ResultRouteType {
    NONE,
    CARDS,
    PAYMENT,
    DEEPLINK_RESULT,
}
