/*
 * Card payment-way widget contract: reset, single-widget mode, a suspending enabled check and a
 * flow of card items.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card

import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayWidget
import kotlinx.coroutines.flow.Flow

internal interface CardWidget : PaymentWayWidget {

    fun reset()

    fun setSingleWidget(isSingleWidget: Boolean)

    suspend fun checkEnabled(): Boolean

    val items: Flow<CardItem>
}
