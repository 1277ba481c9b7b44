/*
 * A BottomSheetCallback that passes each state change and slide to its SheetStateListeners in the
 * order they were added. any stops at the first listener that returns true, so the listeners after
 * it miss that event.
 */
package com.obvator.paylib.paylibnative.ui.rootcontainer.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Hands the sheet's events to its listeners in the order they were added.
 */
internal class CompositeSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    private val listeners = mutableListOf<SheetStateListener>()

    fun addListener(listener: SheetStateListener) {
        listeners += listener
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // any is used only so the loop stops early; its result is discarded.
        listeners.any { it.onStateChanged(newState) }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        listeners.any { it.onSlide(slideOffset) }
    }
}
