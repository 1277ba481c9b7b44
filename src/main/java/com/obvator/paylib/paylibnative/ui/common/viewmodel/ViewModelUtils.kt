/*
 * An abstract type whose private constructor lets only code inside its own body subclass it.
 */
package com.obvator.paylib.paylibnative.ui.common.viewmodel

internal abstract class ViewModelUtils private constructor()
