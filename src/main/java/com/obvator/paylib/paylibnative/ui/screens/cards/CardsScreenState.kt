/*
 * Holds what the cards screen draws: rows, invoice header data, and the add button's text id and
 * visibility. It also holds an SbolPay status and a navigation target, which the fragment does not
 * read.
 */
package com.obvator.paylib.paylibnative.ui.screens.cards

import androidx.annotation.StringRes
import com.obvator.paylib.paylibnative.ui.domain.SbolPayStatus
import com.obvator.paylib.paylibnative.ui.screens.cards.viewobjects.CardListItem
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceVO

internal data class CardsScreenState(
    val cardItems: List<CardListItem>,
    val sbolPayStatus: SbolPayStatus,
    val navigationTarget: CardsViewModel.CardsNavigationTarget,
    val invoice: InvoiceVO?,
    val isWebViewDisabled: Boolean,
    @StringRes val addCardButtonTextRes: Int,
    val hasNewCardPaymentWay: Boolean,
)
