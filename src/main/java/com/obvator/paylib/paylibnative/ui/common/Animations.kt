/*
 * Runs short ValueAnimator transitions that hand each frame's value to a caller-supplied callback
 * rather than changing a view directly. animateColor blends one ARGB color into another over 500
 * ms. fadeOutThenIn takes alpha from 1 to 0 in 250 ms, calls a hook, then brings it back to 1 in
 * 250 ms. Both start at once and return no handle, so a caller cannot cancel them.
 */
package com.obvator.paylib.paylibnative.ui.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.FloatEvaluator
import android.animation.ValueAnimator

private fun notifyColorUpdate(
  updateTarget: (Int) -> Unit,
  animator: ValueAnimator,
) {
  // The cast holds because animateColor feeds this animator only int values through ArgbEvaluator.
  updateTarget(animator.animatedValue as Int)
}

fun animateColor(
  fromColor: Int,
  toColor: Int,
  updateTarget: (Int) -> Unit,
) {
  val colorAnimator =
    ValueAnimator().apply {
      setIntValues(fromColor, toColor)
      // ArgbEvaluator blends each color channel separately, where plain int interpolation would
      // mix the packed channel bytes.
      setEvaluator(ArgbEvaluator())
      duration = 500
      addUpdateListener { animator ->
        notifyColorUpdate(updateTarget, animator)
      }
      addListener(
        object : Animator.AnimatorListener {
          override fun onAnimationStart(animation: Animator) {
          }

          override fun onAnimationEnd(animation: Animator) {
            // Sends toColor once more so the target ends on the exact final color. Android also
            // calls onAnimationEnd after a cancel.
            updateTarget(toColor)
          }

          override fun onAnimationCancel(animation: Animator) {
          }

          override fun onAnimationRepeat(animation: Animator) {
          }
        },
      )
    }
  colorAnimator.start()
}

private fun createAlphaAnimator(
  from: Float,
  to: Float,
  updateTargetAlpha: (Float) -> Unit,
): Animator {
  return ValueAnimator().apply {
    setFloatValues(from, to)
    setEvaluator(FloatEvaluator())
    duration = 250
    addUpdateListener { animator ->
      notifyAlphaUpdate(updateTargetAlpha, animator)
    }
  }
}

private fun notifyAlphaUpdate(
  updateTargetAlpha: (Float) -> Unit,
  animator: ValueAnimator,
) {
  updateTargetAlpha(animator.animatedValue as Float)
}

fun fadeOutThenIn(
  onFadeOutEnd: () -> Unit,
  updateTargetAlpha: (Float) -> Unit,
) {
  val set = AnimatorSet()
  val fadeOutAnimator = createAlphaAnimator(1f, 0f, updateTargetAlpha)
  fadeOutAnimator.addListener(
    object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {
      }

      override fun onAnimationEnd(animation: Animator) {
        // Runs while alpha is 0, before the fade-in starts, so content swapped here changes out of
        // sight.
        onFadeOutEnd()
      }

      override fun onAnimationCancel(animation: Animator) {
      }

      override fun onAnimationRepeat(animation: Animator) {
      }
    },
  )
  val fadeInAnimator = createAlphaAnimator(0f, 1f, updateTargetAlpha)
  // The fade-in starts only after the fade-out has ended.
  set.playSequentially(fadeOutAnimator, fadeInAnimator)
  set.start()
}
