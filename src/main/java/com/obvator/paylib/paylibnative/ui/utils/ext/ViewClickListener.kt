package com.obvator.paylib.paylibnative.ui.utils.ext

import android.os.SystemClock
import android.view.View

/**
 * Drops a click that comes within half a second of the last one handled.
 */
internal class ViewClickListener(private val onClick: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        // The first click always passes. Later ones need 500 ms since the last handled click, so
        // clicks at 1000 and 1400 ms drop the second.
        if (lastClickTime != 0L && now - lastClickTime < 500L) return
        lastClickTime = now
        onClick.invoke(view)
    }
}
