/*
 * Builds purchase details from the launcher state on every call to provide, with nothing cached.
 * The state from LaunchRequestHandler is reduced to a purchase id, an order id and a purchase
 * kind. A PurchaseDetails is returned only when all three are present; otherwise the result is
 * null.
 */
package com.obvator.paylib.paylibnative.ui.core.purchase.domain

import com.obvator.paylib.paylibnative.ui.core.purchase.entity.PurchaseDetails
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherState
import com.obvator.paylib.paylibnative.ui.utils.consume
import javax.inject.Inject

internal class PurchaseRecord @Inject constructor(
    private val paylibStateManager: LaunchRequestHandler,
) : PurchaseLoader {

    override fun provide(): PurchaseDetails? {
        // The when is an expression with no else, so it has to cover every LauncherState case.
        // Destructuring into String? lets nullable ids from any state reach the check below.
        val (purchaseId: String?, orderId: String?, type: PurchaseDetails.PurchaseType?) = when (val state = paylibStateManager.currentState()) {
            is LauncherState.LauncherStepGroup.LauncherStepStarted -> {
                // Started, finished and waiting steps count as PRODUCT. The in-progress, finished
                // and idle states of the finish group below count as APPLICATION.
                Triple(state.purchaseId, state.orderId, PurchaseDetails.PurchaseType.PRODUCT)
            }
            is LauncherState.LauncherStepGroup.LauncherStepFinished -> {
                Triple(state.purchaseId, state.orderId, PurchaseDetails.PurchaseType.PRODUCT)
            }
            is LauncherState.LauncherStepGroup.LauncherStepWaiting -> {
                Triple(state.purchaseId, state.orderId, PurchaseDetails.PurchaseType.PRODUCT)
            }
            is LauncherState.LauncherStepGroup.LauncherStepClosed -> {
                Triple(null, null, null)
            }
            is LauncherState.LauncherFinishGroup.LauncherInProgressState -> {
                Triple(state.purchaseId, state.orderId, PurchaseDetails.PurchaseType.APPLICATION)
            }
            is LauncherState.LauncherFinishGroup.LauncherFinishedState -> {
                Triple(state.purchaseId, state.orderId, PurchaseDetails.PurchaseType.APPLICATION)
            }
            is LauncherState.LauncherFinishGroup.LauncherCancelledState -> {
                Triple(null, null, null)
            }
            is LauncherState.LauncherFinishGroup.LauncherIdleState -> {
                Triple(state.purchaseId, state.orderId, PurchaseDetails.PurchaseType.APPLICATION)
            }
            is LauncherState.LauncherPaymentGroup,
            is LauncherState.LauncherCompletedState,
            is LauncherState.LauncherFailedState -> {
                Triple(null, null, null)
            }
        }
        consume(Unit)

        // All three parts must be non-null. For example, a waiting step with purchaseId "p1" and a
        // null orderId gives null rather than partial details.
        return if (purchaseId != null && orderId != null && type != null) {
            // The arguments are positional, with orderId before purchaseId. Both are strings, so
            // swapping them would still compile and mix up the ids.
            PurchaseDetails(
                type,
                orderId,
                purchaseId,
            )
        } else {
            null
        }
    }
}
