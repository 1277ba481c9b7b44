/*
 * Builds the relative URL paths for the card endpoints.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.cards

import javax.inject.Inject

private const val PATH_PREFIX = "smartpay/v1/cards/"

internal class CardsUrlPathProvider @Inject constructor() {

    fun buildCardsPath() =
        "${PATH_PREFIX}"

    /**
     * Appends the id after the prefix's trailing slash, so "abc" gives "smartpay/v1/cards/abc".
     */
    fun buildCardPath(cardId: String) =
        "${PATH_PREFIX}$cardId"

}
