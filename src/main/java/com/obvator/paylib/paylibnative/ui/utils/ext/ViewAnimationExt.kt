/*
 * Plays a one-off pulse on a view: it grows to 130% on both axes, then returns to normal size, and
 * each half takes 200 ms.
 */
package com.obvator.paylib.paylibnative.ui.utils.ext

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

/**
 * Perform scale animation
 */
internal fun View.playScaleAnimation() {

    val accelerateInterpolator = AccelerateInterpolator()
    val decelerateInterpolator = DecelerateInterpolator()

    // Accelerating on the way up and decelerating on the way down makes the 1.3 peak the fastest
    // moment, about 400 ms in total.
    val scaleUpAnim = AnimatorSet().apply {
        this.playTogether(
            ObjectAnimator.ofFloat(this@playScaleAnimation, View.SCALE_X, 1f, 1.3f),
            ObjectAnimator.ofFloat(this@playScaleAnimation, View.SCALE_Y, 1f, 1.3f),
        )
        this.interpolator = accelerateInterpolator
        this.duration = 200
    }

    // Settles from 1.3 back to 1, the view's original size.
    val scaleDownAnim = AnimatorSet().apply {
        this.playTogether(
            ObjectAnimator.ofFloat(this@playScaleAnimation, View.SCALE_X, 1.3f, 1f),
            ObjectAnimator.ofFloat(this@playScaleAnimation, View.SCALE_Y, 1.3f, 1f),
        )
        this.duration = 200
        this.interpolator = decelerateInterpolator
    }

    // Chaining the halves means scale-down begins only when scale-up ends, giving 1 → 1.3 → 1.
    AnimatorSet().apply {
        this.playSequentially(scaleUpAnim, scaleDownAnim)
        this.start()
    }
}
