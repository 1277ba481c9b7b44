/*
 * Display data for one card; the image URL and bank name may be absent.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects

internal data class CardVO(
    val id: String,
    val cardNumber: String,
    val cardImageUrl: String?,
    val bankName: String?,
)
