package com.obvator.paylib.paylibnative.ui.rootcontainer.bottomsheet

import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A sheet dragged by its handle only: a touch that starts below the handle never moves the sheet.
 */
internal class BottomSheetWithHandleBehavior<V : View> : BottomSheetBehavior<V>() {

    /**
     * While null the handle height counts as 0, so only a touch at or above the sheet's top can
     * drag it.
     */
    var handle: View? = null

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // Decided once, on the first touch, so a drag that starts on the handle keeps moving the
        // sheet after the finger leaves it. event.y minus child.top is the height within the
        // sheet: with the handle's bottom at 48 and bottom padding 8, touches up to 56 drag.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val handleBottom = handle?.let { it.bottom + it.paddingBottom } ?: 0
            isDraggable = event.y - child.top <= handleBottom
        }
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
