/*
 * Classifies a card's loyalty bonus status; null means no classification applies.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card.domain

import com.obvator.paylib.paylibpayment.api.domain.entity.CardWithLoyalty

internal interface CheckLoyaltyAvailabilityUseCase {
    fun checkLoyaltyAvailability(card: CardWithLoyalty): BonusesAvailability?
}
