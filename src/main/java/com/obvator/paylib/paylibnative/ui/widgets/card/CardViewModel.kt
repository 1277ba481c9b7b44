/*
 * Declares what the card widget's view model exposes: the selected card, widget state and loyalty
 * state as StateFlows, plus actions to select a default card, retry and load loyalty info.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card

import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardVO
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardWidgetStateVO
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.LoyaltyStateVO
import kotlinx.coroutines.flow.StateFlow

internal interface CardViewModel {
    val selectedCard: StateFlow<CardVO?>
    fun selectDefaultCard()
    fun onRetryClick()
    fun getCardWidgetState(): StateFlow<CardWidgetStateVO>
    fun loadLoyaltyInfo()
    fun getLoyaltyState(): StateFlow<LoyaltyStateVO>
}
