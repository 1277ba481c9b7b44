package com.obvator.paylib.paylibnative.ui.utils

import androidx.lifecycle.ViewModel

/**
 * Makes a statement of its receiver, so a `when` over a sealed type must stay exhaustive; gives the
 * receiver back.
 */
internal fun <T> T.consume(): T = this

@JvmName("consumeValue")
internal fun consume(value: Any?) = value.consume()

/**
 * Class name and hash in hex, such as MyViewModel@1b6d3586.
 */
internal fun ViewModel.describe(): String = "${javaClass.simpleName}@${Integer.toHexString(hashCode())}"
