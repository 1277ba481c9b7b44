/*
 * Pairs a card with its selected flag. withSelection's stable sort moves the matching id first, so
 * ids a, b, c with b selected give b, a, c.
 */
package com.obvator.paylib.paylibnative.ui.screens.cards.viewobjects

import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardViewObject

internal data class CardListItem(val card: CardViewObject, val isSelected: Boolean)

/**
 * The cards with the selected one first.
 */
internal fun List<CardViewObject>.withSelection(selectedId: String) = sortedByDescending { it.id == selectedId }
