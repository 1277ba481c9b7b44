package com.obvator.paylib.paylibnative.ui.rootcontainer.bottomsheet

/**
 * One listener of a sheet; returning true keeps the event from the listeners after it.
 */
internal interface SheetStateListener {
    /**
     * newState is one of BottomSheetBehavior's STATE_ values.
     */
    fun onStateChanged(newState: Int): Boolean

    fun onSlide(slideOffset: Float): Boolean
}
