package com.obvator.paylib.paylibnative.ui.domain

import com.obvator.paylib.paylibnative.ui.screens.cards.CardsScreenState

/**
 * Whether a SberPay payment started from the screen is being prepared.
 */
internal sealed class SbolPayStatus {
    /**
     * Objects, so Idle and Loading are each a single instance and compare by identity.
     */
    object Idle : SbolPayStatus()

    object Loading : SbolPayStatus()
}

/**
 * An event that changes the cards screen's state as it stands.
 */
internal interface StateReducerEvent {
    val reducer: CardsScreenState.() -> CardsScreenState
}
