package com.obvator.paylib.paylibdomain.api.entity

import com.obvator.paylib.paylibdomain.api.deeplink.entity.SbolPayFinishState
import com.obvator.paylib.paylibdomain.api.deeplink.entity.SourceState

/**
 * Why the payment sheet is back from a bank app, read from the return deeplink; sourceState is the
 * payment the deeplink was made for.
 */
sealed class FinishReason {

    /**
     * A Sbolpay return with no state parameter, so its outcome is not known.
     */
    object SbolPayCompleted : FinishReason()

    data class SbolPayCompletedWithState(
        val state: SbolPayFinishState,
        val sourceState: SourceState?
    ) : FinishReason()

    /**
     * SBP returns carry no outcome, only the payment they belong to.
     */
    data class SbpPayCompletedWithState(val sourceState: SourceState?) : FinishReason()

    /**
     * isSuccessful is the value the factory wrote into the deeplink details.
     */
    data class TinkoffPayCompletedWithState(
        val isSuccessful: Boolean,
        val sourceState: SourceState?
    ) : FinishReason()
}
