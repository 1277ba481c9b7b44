/*
 * Single-method callback receiving the new checked state, usable as a lambda.
 */
package com.obvator.paylib.paylibdesign.views.buttons

fun interface CheckedChangeListener {
    fun onCheckedChanged(checked: Boolean)
}
