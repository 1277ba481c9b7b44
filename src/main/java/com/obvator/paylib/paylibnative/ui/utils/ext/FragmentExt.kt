/*
 * Fragment helpers: one routes the activity's back presses to a lambda, the other removes the
 * fragment and adds it back to the same container.
 */
package com.obvator.paylib.paylibnative.ui.utils.ext

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Add back pressed callback to be handled
 */
internal fun Fragment.addBackPressedCallback(onBackPressed: () -> Unit) {
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressed.invoke()
        }
    }

    // Registering with the view lifecycle owner removes the callback when the fragment's view is
    // destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
}

internal fun Fragment.reattachFragment() {
    val tag = this.tag
    val containerId = this.id
    val fragmentManager = this.parentFragmentManager

    fragmentManager.beginTransaction()
        .remove(this)
        .commitNow()

    fragmentManager.beginTransaction()
        .add(containerId, this, tag)
        .commitNow()
}
