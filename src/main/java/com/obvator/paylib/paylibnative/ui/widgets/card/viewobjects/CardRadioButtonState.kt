/*
 * Shared flag for the card radio button's active state; reset clears it to false.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects

import javax.inject.Inject

internal class CardRadioButtonState @Inject constructor() {
    @Volatile
    var radioBtnActive: Boolean = false

    fun reset() {
        radioBtnActive = false
    }
}
