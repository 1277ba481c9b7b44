/*
 * Sets up a view inside a CoordinatorLayout as a hideable bottom sheet and reports through
 * onHidden when it ends up hidden. setupBottomSheet installs a behavior through applyBehavior,
 * attaches a composite state callback and applies the initial state, either at once or after the
 * next layout. The behavior is kept in sheetBehavior so that hide() and SheetStateCallback can
 * drive it later. onHidden runs from the callback when the sheet reports STATE_HIDDEN, or straight
 * from hide() when the sheet is already hidden.
 */
package com.obvator.paylib.paylibnative.ui.rootcontainer.bottomsheet

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetController(
    private val onHidden: () -> Unit
) {

    /**
     * Assigned only inside setupBottomSheet's configuration block and null until then, so hide()
     * does nothing before setup.
     */
    private var sheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * When false, the start of any drag forces the sheet back to expanded (see
     * SheetStateCallback).
     */
    var autoExpand: Boolean = true

    fun setupBottomSheet(
        view: View,
        peekHeightRes: Int? = null,
        useTransparentBackground: Boolean = false,
        lockSheetOnExpanded: Boolean = false,
        withHandle: Boolean = false
    ) {
        applyBehavior(view, withHandle) { behavior ->
            sheetBehavior = behavior
            behavior.apply {
                isHideable = true
                // With skipCollapsed, a sheet that is dismissed from expanded goes to hidden
                // rather than stopping at the collapsed peek height.
                skipCollapsed = true
                // Without a resource the behavior keeps its own default peek height.
                if (peekHeightRes != null) {
                    peekHeight = view.resources.getDimensionPixelSize(peekHeightRes)
                }
                val callback = CompositeSheetCallback()
                if (withHandle) {
                    callback.addListener(SheetHandleListener(behavior, view, useTransparentBackground))
                }
                callback.addListener(SheetStateCallback())
                addBottomSheetCallback(callback)
            }
            // The state is set at once only when a layout has completed and none is pending;
            // otherwise it waits for the listener below.
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                // HALF_EXPANDED is chosen only when withHandle is true, lockSheetOnExpanded is
                // false and isFitToContents is false; for example, withHandle=false always gives
                // EXPANDED.
                behavior.state = if (withHandle &&
                    !lockSheetOnExpanded &&
                    !behavior.isFitToContents
                ) {
                    BottomSheetBehavior.STATE_HALF_EXPANDED
                } else {
                    BottomSheetBehavior.STATE_EXPANDED
                }
            } else {
                // Applies the initial state once, after the next layout pass.
                view.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself first, so later layout passes do not
                            // reset a state the user has since changed.
                            v.removeOnLayoutChangeListener(this)
                            behavior.state = if (withHandle &&
                                !lockSheetOnExpanded &&
                                !behavior.isFitToContents
                            ) {
                                BottomSheetBehavior.STATE_HALF_EXPANDED
                            } else {
                                BottomSheetBehavior.STATE_EXPANDED
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * A sheet that is already hidden reports no new state, so onHidden is called here directly;
     * otherwise SheetStateCallback calls it once STATE_HIDDEN is reported.
     */
    fun hide() {
        sheetBehavior?.let { behavior ->
            if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                // Bottom sheet is already hidden.
                onHidden()
            } else {
                // STATE_HIDDEN can only be reached while the behavior is hideable, so the flag is
                // set again before the request.
                behavior.isHideable = true
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    /**
     * Needs CoordinatorLayout.LayoutParams, and the cast throws otherwise; with a handle a new
     * BottomSheetWithHandleBehavior always replaces the current one, and without a handle an
     * existing BottomSheetBehavior is reused.
     */
    private fun applyBehavior(
        view: View,
        withHandleListener: Boolean,
        configuration: (BottomSheetBehavior<View>) -> Unit
    ) {
        val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = if (withHandleListener) {
            BottomSheetWithHandleBehavior<View>()
        } else {
            @Suppress("UNCHECKED_CAST")
            layoutParams.behavior as? BottomSheetBehavior<View>
                ?: BottomSheetBehavior<View>()
        }
        layoutParams.behavior = behavior
        configuration(behavior)
        // Assigning the params back makes the view request a new layout with the new behavior.
        view.layoutParams = layoutParams
    }

    /**
     * Returns false in every case.
     */
    private inner class SheetStateCallback : SheetStateListener {
        override fun onStateChanged(newState: Int): Boolean {
            // Example: with autoExpand=false, a user drag reports STATE_DRAGGING and the sheet is
            // sent straight back to expanded.
            if (newState == BottomSheetBehavior.STATE_DRAGGING && !autoExpand) {
                sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                onHidden()
            }
            return false
        }

        override fun onSlide(slideOffset: Float): Boolean = false
    }
}
