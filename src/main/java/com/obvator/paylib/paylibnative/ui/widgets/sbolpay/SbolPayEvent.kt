package com.obvator.paylib.paylibnative.ui.widgets.sbolpay

import com.obvator.paylib.paylibdomain.api.entity.AsyncState

/**
 * What a SberPay payment started by the widget tells the screen it was started from.
 */
internal sealed class SbolPayEvent {
    /**
     * The three kinds of event are a loading start, a loading finish, and an error.
     */
    object LoadingStarted : SbolPayEvent()

    object LoadingFinished : SbolPayEvent()

    /**
     * Carries the failed state so that the observing screen can show the error itself.
     */
    data class Error(val errorState: AsyncState.Error<*>) : SbolPayEvent()
}
