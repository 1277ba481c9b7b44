/*
 * Derives which payment system finished a payment from the launcher's current state, in two steps.
 * It first pulls a FinishReason out of the few states that carry one, then maps that reason to a
 * PaymentSystem.
 */
package com.obvator.paylib.paylibnative.ui.analytics

import com.obvator.paylib.paylibdomain.api.entity.FinishReason
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherState

internal fun LauncherState.toPaymentSystem(): PaymentSystem? {
    // Only LauncherFinishedState, LauncherPaymentResult and LauncherStepFinished expose a reason,
    // and every other state yields null. As a when expression with no else, it must cover all
    // LauncherState subtypes, so a new state needs a branch here.
    val finishReason = when (this) {
        is LauncherState.LauncherFinishGroup.LauncherIdleState -> null
        is LauncherState.LauncherFinishGroup.LauncherFinishedState -> this.reason
        is LauncherState.LauncherFinishGroup.LauncherInProgressState,
        is LauncherState.LauncherFinishGroup.LauncherCancelledState,
        LauncherState.LauncherCompletedState,
        LauncherState.LauncherFailedState,
        is LauncherState.LauncherPaymentGroup.LauncherPaymentPending,
        -> {
            null
        }
        is LauncherState.LauncherPaymentGroup.LauncherPaymentResult -> this.reason
        is LauncherState.LauncherPaymentGroup.LauncherPaymentDone,
        is LauncherState.LauncherStepGroup.LauncherStepStarted,
        -> {
            null
        }
        is LauncherState.LauncherStepGroup.LauncherStepFinished -> this.reason
        is LauncherState.LauncherStepGroup.LauncherStepWaiting,
        is LauncherState.LauncherStepGroup.LauncherStepClosed,
        -> {
            null
        }
    }
    // For example, LauncherPaymentResult with SbpPayCompletedWithState gives BISTRO, and both Sbol
    // reasons collapse to SBOLPAY.
    return when (finishReason) {
        is FinishReason.SbolPayCompleted -> PaymentSystem.SBOLPAY
        is FinishReason.SbolPayCompletedWithState -> PaymentSystem.SBOLPAY
        is FinishReason.SbpPayCompletedWithState -> PaymentSystem.BISTRO
        is FinishReason.TinkoffPayCompletedWithState -> PaymentSystem.TINKOFF
        null -> null
    }
}
