package com.obvator.paylib.paylibnative.ui.common.view

import com.obvator.paylib.paylibnative.ui.R

/**
 * Colours and icon of a button, each a resource or a theme attribute.
 */
internal data class ButtonStyle(
    val backgroundColor: Int,
    val foregroundColor: Int,
    val icon: Int?,
) {
    companion object {
        /**
         * These are theme attributes, which PaylibButton.setStyle resolves against the current
         * theme. A null icon hides the icon view.
         */
        fun defaultStyle() = ButtonStyle(
            backgroundColor = R.attr.paylib_native_button_primary_color,
            foregroundColor = R.attr.paylib_native_button_text_primary_color,
            icon = null,
        )
    }
}
