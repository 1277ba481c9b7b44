/*
 * A switch view inflated from a layout that holds a checked track, an unchecked track and a thumb.
 * Assigning isChecked shows or hides the checked track and moves the thumb by a dimension
 * resource. The constructor applies the XML tints, the enabled flag and the starting checked
 * state. It then installs a click listener that flips isChecked and reports the new value.
 */
package com.obvator.paylib.paylibnative.ui.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.withStyledAttributes
import androidx.core.view.ViewCompat
import com.obvator.paylib.paylibdesign.views.buttons.CheckedChangeListener
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibdesign.R as DesignR

/**
 * A switch: a click flips it, shows the checked track and moves the thumb to the matching side.
 */
internal class PaylibToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val trackChecked: View
    private val thumb: View

    var checkedChangeListener: CheckedChangeListener? = null

    /**
     * Every assignment redraws, even when the value is unchanged, and INVISIBLE keeps the checked
     * track's layout space. Setting this from code does not call checkedChangeListener; only a
     * click does.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            trackChecked.visibility = if (value) View.VISIBLE else View.INVISIBLE
            thumb.translationX = resources.getDimension(
                if (value) {
                    DesignR.dimen.paylib_design_toggle_button_thumb_translationx_checked
                } else {
                    DesignR.dimen.paylib_design_toggle_button_thumb_translationx_unchecked
                }
            )
        }

    init {
        inflate(context, R.layout.paylib_native_toggle_button, this)
        trackChecked = ViewCompat.requireViewById(this, R.id.track_checked)
        thumb = ViewCompat.requireViewById(this, R.id.thumb)
        val trackUnchecked = ViewCompat.requireViewById<View>(this, R.id.track_unchecked)
        context.withStyledAttributes(attrs, R.styleable.PaylibToggleButton) {
            trackChecked.backgroundTintList = getColorStateList(R.styleable.PaylibToggleButton_track_checked_tint)
            trackUnchecked.backgroundTintList = getColorStateList(R.styleable.PaylibToggleButton_track_unchecked_tint)
            isEnabled = getBoolean(R.styleable.PaylibToggleButton_android_enabled, true)
            // This goes through the setter above, so trackChecked and thumb must already be
            // assigned at this point.
            isChecked = getBoolean(R.styleable.PaylibToggleButton_android_checked, false)
        }
        setOnClickListener {
            // The state flips before the callback, so the listener receives the new value.
            isChecked = !isChecked
            checkedChangeListener?.onCheckedChanged(isChecked)
        }
    }
}
