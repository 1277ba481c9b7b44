/*
 * Base for bottom sheet dialog fragments that sets a style in onCreate, defaulting to the
 * library's bottom dialog style unless a subclass passes another.
 */
package com.obvator.paylib.paylibdesign.dialogs

import android.os.Bundle
import androidx.annotation.StyleRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvator.paylib.paylibdesign.R

public abstract class BaseBottomSheetDialog(
    @StyleRes private val styleResId: Int = R.style.paylib_design_bottom_dialog
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before the dialog is built so the style takes effect.
        setStyle(
            STYLE_NORMAL,
            styleResId
        )
    }
}
