package com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi

import com.obvator.paylib.paylibnative.ui.rootcontainer.RootContainerHost

/**
 * The sheet of the launch under way: its component, made when the launch starts, and the host
 * showing it once that host is created.
 */
internal object RootContainerHolder {
    var instance: RootContainerHost? = null

    /**
     * Set before the activity starts; an activity that is created while it is null finishes at
     * once.
     */
    var component: RootContainerComponent? = null
}
