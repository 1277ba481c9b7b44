package com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects

/**
 * A saved card as the screens show it; info is its masked number.
 */
public data class CardViewObject(
    val id: String,
    val info: String,
    val image: String?,
    val bankName: String?,
)
