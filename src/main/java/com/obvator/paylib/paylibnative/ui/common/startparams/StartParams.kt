package com.obvator.paylib.paylibnative.ui.common.startparams

import android.os.Parcelable

/**
 * Arguments a screen is opened with.
 */
internal interface StartParams : Parcelable
