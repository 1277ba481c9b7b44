/*
 * Reads typed start params from the fragment arguments and throws IllegalStateException when they
 * are absent.
 */
package com.obvator.paylib.paylibnative.ui.utils.ext

import androidx.fragment.app.Fragment
import com.obvator.paylib.paylibnative.ui.common.startparams.StartParams

internal inline fun <reified T : StartParams> Fragment.requireStartParams(
    key: String
): T = arguments?.getParcelable<T>(key)
    ?: throw IllegalStateException("Need to add start params")
