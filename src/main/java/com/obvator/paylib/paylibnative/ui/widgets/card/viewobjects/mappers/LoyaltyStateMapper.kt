/*
 * Turns the invoice's loyalty loading stage, the selected card (which may be null) and the user's
 * loyalty-checked flag into the loyalty block's view state.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.mappers

import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.LoyaltyStateVO
import com.obvator.paylib.paylibpayment.api.domain.entity.CardWithLoyalty
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice

internal interface LoyaltyStateMapper {
    fun map(
        loyaltyInfoState: Invoice.LoyaltyInfoState,
        card: CardWithLoyalty?,
        isLoyaltyChecked: Boolean,
    ) : LoyaltyStateVO
}
