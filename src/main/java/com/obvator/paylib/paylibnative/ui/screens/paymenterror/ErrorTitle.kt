/*
 * Wraps a string resource id so an error screen's title can travel as a Parcelable.
 */
package com.obvator.paylib.paylibnative.ui.screens.paymenterror

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ErrorTitle(@StringRes val title: Int) : Parcelable
