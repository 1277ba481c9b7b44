/*
 * Decides bonus availability from a card's loyalty flag and loyalty record, checked in order:
 * offer flag, then record presence, then a positive maximum amount.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card.domain

import com.obvator.paylib.paylibpayment.api.domain.entity.CardWithLoyalty
import javax.inject.Inject

internal class CheckLoyaltyAvailabilityUseCaseImpl @Inject constructor() : CheckLoyaltyAvailabilityUseCase {

    override fun checkLoyaltyAvailability(card: CardWithLoyalty): BonusesAvailability? {
        return when {
            // No result at all when loyalty is not offered for this card
            !card.loyaltyAvailability -> {
                null
            }

            // Loyalty is offered for the card, but no loyalty record came with it.
            card.loyalty == null -> {
                BonusesAvailability.LOYALTY_NOT_AVAILABLE
            }

            else -> {
                // A missing or non-positive maxAmount counts as no bonuses, so maxAmount 0 gives
                // NO_BONUSES while 150 gives BONUSES_AVAILABLE.
                if ((card.loyalty?.maxAmount ?: 0) > 0) {
                    BonusesAvailability.BONUSES_AVAILABLE
                } else {
                    BonusesAvailability.NO_BONUSES
                }
            }
        }
    }
}
