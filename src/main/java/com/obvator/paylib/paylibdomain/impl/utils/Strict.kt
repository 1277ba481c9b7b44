/*
 * Defines strict, an extension that returns its receiver unchanged for any type.
 */
package com.obvator.paylib.paylibdomain.impl.utils

public fun <T> T.strict(): T = this
