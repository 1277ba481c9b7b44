/*
 * Card widget view state, holding only whether the card's radio button is active.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects

internal data class CardWidgetStateVO(
    val cardViewRadioBtnActive: Boolean,
)
