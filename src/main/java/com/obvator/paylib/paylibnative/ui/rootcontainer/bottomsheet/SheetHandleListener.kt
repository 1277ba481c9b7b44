package com.obvator.paylib.paylibnative.ui.rootcontainer.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obvator.paylib.paylibnative.ui.R

/**
 * Gives a handle sheet its handle, shows the handle image while the sheet is not fully expanded and,
 * with a transparent background, fades the sheet's background in as it slides up.
 */
internal class SheetHandleListener(
    behavior: BottomSheetBehavior<View>,
    private val view: View,
    private val useTransparentBackground: Boolean,
) : SheetStateListener {

    /**
     * Null when the layout has no handle image; visibility updates are then skipped.
     */
    private val handleImage: View? = view.findViewById(R.id.bottom_sheet_handle_image)

    /**
     * Only a BottomSheetWithHandleBehavior takes a handle; any other behavior keeps its own
     * dragging.
     */
    init {
        (behavior as? BottomSheetWithHandleBehavior<View>)?.handle = view.findViewById(R.id.bottom_sheet_default_handle)
    }

    override fun onStateChanged(newState: Int): Boolean {
        // The handle image is hidden only when the sheet is fully expanded.
        handleImage?.visibility = if (newState == BottomSheetBehavior.STATE_EXPANDED) View.GONE else View.VISIBLE
        // False lets later listeners get the event too.
        return false
    }

    override fun onSlide(slideOffset: Float): Boolean {
        if (useTransparentBackground) {
            // Offsets below 0 (toward hidden) give alpha 0. Example: offset 0.5 gives alpha 127,
            // offset 1 gives 255.
            view.background?.alpha = (slideOffset.coerceIn(0f, 1f) * 255).toInt()
        }
        return false
    }
}
