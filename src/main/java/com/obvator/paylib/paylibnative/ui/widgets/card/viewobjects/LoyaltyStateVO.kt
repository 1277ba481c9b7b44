/*
 * Loyalty block view state; the defaults describe an idle block that is not loading, not
 * unavailable and shows no info.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects

internal data class LoyaltyStateVO(
    val isLoading: Boolean = false,
    val isUnavailable: Boolean = false,
    val loyaltyUnavailableTextRes: Int? = null,
    val isInfoAvailable: Boolean = false,
    val loyaltyInfoText: String? = null,
    val isLoyaltyChecked: Boolean? = null,
)
