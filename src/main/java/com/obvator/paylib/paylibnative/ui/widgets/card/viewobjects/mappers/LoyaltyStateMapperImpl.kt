/*
 * Builds the loyalty block's view state from the invoice's loyalty stage and the selected card. It
 * starts from a fallback state, and the stage then picks a replacement. READY_TO_LOAD shows
 * loading. LOADED asks CheckLoyaltyAvailabilityUseCase to classify the card and maps each class to
 * info, empty text or not-available text. SBOLPAY cards get their own unavailable text, both
 * before loading and when loyalty is not available. The chosen state passes through consume before
 * it is returned.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.mappers

import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.utils.consume
import com.obvator.paylib.paylibnative.ui.widgets.card.domain.BonusesAvailability
import com.obvator.paylib.paylibnative.ui.widgets.card.domain.CheckLoyaltyAvailabilityUseCase
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.LoyaltyStateVO
import com.obvator.paylib.paylibpayment.api.domain.entity.CardWithLoyalty
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import javax.inject.Inject

internal class LoyaltyStateMapperImpl @Inject constructor(
    private val checkLoyaltyAvailabilityUseCase: CheckLoyaltyAvailabilityUseCase,
) : LoyaltyStateMapper {

    override fun map(
        loyaltyInfoState: Invoice.LoyaltyInfoState,
        card: CardWithLoyalty?,
        isLoyaltyChecked: Boolean
    ): LoyaltyStateVO {

        // This is true only for an SBOLPAY card whose loyalty data is still ready to load. A null
        // card gives false, because the safe call yields null, which never equals SBOLPAY.
        val isLoyaltyUnavailableForSbolPay =
            card?.paymentWay == CardWithLoyalty.PaymentWay.SBOLPAY &&
                    loyaltyInfoState == Invoice.LoyaltyInfoState.READY_TO_LOAD

        // The SBOLPAY text is set only together with the unavailable flag, so the fallback never
        // carries text without isUnavailable.
        val loyaltyUnavailableTextRes = if (isLoyaltyUnavailableForSbolPay) {
            R.string.paylib_native_payment_bonuses_spasibo_not_available_sbolpay
        } else {
            null
        }

        // This is the fallback state, kept when the state is NONE, READY_TO_LOAD for an SBOLPAY
        // card, or LOADED but the use case gives null (no card, or loyalty not offered for the card).
        var viewState = LoyaltyStateVO(
            isInfoAvailable = false,
            loyaltyInfoText = null,
            isLoyaltyChecked = null,
            isLoading = false,
            isUnavailable = isLoyaltyUnavailableForSbolPay,
            loyaltyUnavailableTextRes = loyaltyUnavailableTextRes,
        )

        when (loyaltyInfoState) {
            // READY_TO_LOAD replaces the fallback with a loading state, except for SBOLPAY cards,
            // which keep the unavailable flag and text.
            Invoice.LoyaltyInfoState.READY_TO_LOAD -> if (!isLoyaltyUnavailableForSbolPay) viewState = LoyaltyStateVO(
                isInfoAvailable = false,
                loyaltyInfoText = null,
                isLoyaltyChecked = null,
                isLoading = true,
                isUnavailable = false,
                loyaltyUnavailableTextRes = null,
            )

            Invoice.LoyaltyInfoState.LOADED -> {
                // A null card skips the use case and gives null, which leaves the fallback in
                // place; for example, LOADED with no card yields an all-false, all-null state.
                val bonusesAvailability = card?.let { checkLoyaltyAvailabilityUseCase.checkLoyaltyAvailability(it) }
                when (bonusesAvailability) {
                    BonusesAvailability.BONUSES_AVAILABLE -> {
                        viewState = LoyaltyStateVO(
                            isInfoAvailable = true,
                            loyaltyInfoText = card?.loyalty?.visualLabel ?: "",
                            isLoyaltyChecked = isLoyaltyChecked,
                            isLoading = false,
                            isUnavailable = false,
                            loyaltyUnavailableTextRes = null,
                        )
                    }

                    BonusesAvailability.NO_BONUSES -> {
                        viewState = LoyaltyStateVO(
                            isInfoAvailable = false,
                            loyaltyInfoText = null,
                            isLoyaltyChecked = null,
                            isLoading = false,
                            isUnavailable = true,
                            loyaltyUnavailableTextRes = R.string.paylib_native_payment_bonuses_spasibo_empty,
                        )
                    }

                    BonusesAvailability.LOYALTY_NOT_AVAILABLE -> {
                        viewState = LoyaltyStateVO(
                            isInfoAvailable = false,
                            loyaltyInfoText = null,
                            isLoyaltyChecked = null,
                            isLoading = false,
                            isUnavailable = true,
                            loyaltyUnavailableTextRes = getBonusesNotAvailableTextRes(card),
                        )
                    }

                    // Null keeps the fallback, whose isUnavailable is false in LOADED, so the
                    // block shows nothing.
                    null -> Unit
                }
                // consume runs here and again on return, so a LOADED state goes through it twice.
                viewState = viewState.consume()
            }

            // NONE keeps the fallback; its SBOLPAY flag is false here because that flag needs
            // READY_TO_LOAD, so the block is empty.
            Invoice.LoyaltyInfoState.NONE -> Unit
        }
        return viewState.consume()
    }

    /**
     * This is reached only from LOYALTY_NOT_AVAILABLE, so unlike the fallback's SBOLPAY text it
     * does not depend on the loading stage.
     */
    private fun getBonusesNotAvailableTextRes(card: CardWithLoyalty?): Int {
        return if (card?.paymentWay == CardWithLoyalty.PaymentWay.SBOLPAY) {
            R.string.paylib_native_payment_bonuses_spasibo_not_available_sbolpay
        } else {
            R.string.paylib_native_payment_bonuses_spasibo_not_available
        }
    }
}
