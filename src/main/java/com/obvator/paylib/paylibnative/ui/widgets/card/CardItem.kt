/*
 * Lets widget code name CardListItem without importing the screens package.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card

import com.obvator.paylib.paylibnative.ui.screens.cards.viewobjects.CardListItem

internal typealias CardItem = CardListItem
