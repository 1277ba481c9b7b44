package com.obvator.paylib.paylibnative.ui.rootcontainer

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * What shows the sheet's screens.
 */
internal interface RootContainerHost {
    /**
     * Shows the screen; without addToBackStack the screens shown before are dropped.
     */
    fun showScreen(screen: Class<out Fragment>, arguments: Bundle?, addToBackStack: Boolean)

    /**
     * Shows a screen made by the caller, its arguments already set.
     */
    fun showScreen(screen: Fragment, addToBackStack: Boolean)

    /**
     * Returns to the screen shown before; false when there is none.
     */
    fun popScreen(): Boolean

    /**
     * Returns to the screen if it is shown or under the current one; false when it is not.
     */
    fun returnToScreen(screen: Class<out Fragment>): Boolean

    /**
     * Hides the sheet; in the activity, the launch ends only once the sheet reports it is hidden.
     */
    fun closeSheet()
}
