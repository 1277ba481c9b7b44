package com.obvator.paylib.paylibnative.ui.rootcontainer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame the sheet's screens are shown in.
 */
internal class FragmentContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
