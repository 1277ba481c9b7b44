/*
 * Turns the current launcher state into a purchase entity. Any step-group state becomes a
 * GmarktProductPayload, any finish-group state becomes a GmarktApplicationPayload, and the
 * remaining states give null. The mapping goes by group alone, so a closed step or a cancelled
 * launch still yields a payload here, unlike in PurchaseRecord.
 */
package com.obvator.paylib.paylibnative.ui.core.purchase.domain

import com.obvator.paylib.paylibnative.ui.core.purchase.entity.GmarktApplicationPayload
import com.obvator.paylib.paylibnative.ui.core.purchase.entity.GmarktProductPayload
import com.obvator.paylib.paylibnative.ui.core.purchase.entity.PurchaseEntity
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherState
import dagger.Reusable
import javax.inject.Inject

/**
 * The class keeps no state of its own and rereads the state manager on each call, so Dagger may
 * share or recreate the instance.
 */
@Reusable
internal class PurchaseRepository @Inject constructor(
    private val paylibStateManager: LaunchRequestHandler,
) {

    /**
     * Gets current [PurchaseEntity] from actual state manager state.
     * Returns null for states that carry no purchase.
     */
    fun toPurchaseEntity(): PurchaseEntity? = when (val state = paylibStateManager.currentState()) {
        is LauncherState.LauncherStepGroup -> state.toPurchaseEntity()
        is LauncherState.LauncherFinishGroup -> state.toPurchaseEntity()
        is LauncherState.LauncherPaymentGroup,
        is LauncherState.LauncherCompletedState,
        is LauncherState.LauncherFailedState -> null
    }

    /**
     * Every field is copied from productParams, and orderId, quantity and developerPayload keep
     * their nullability.
     */
    private fun LauncherState.LauncherStepGroup.toPurchaseEntity(): GmarktProductPayload = GmarktProductPayload(
        productId = productParams.productId,
        orderId = productParams.orderId,
        quantity = productParams.quantity,
        developerPayload = productParams.developerPayload
    )

    /**
     * Only applicationId and developerPayload are taken from applicationParams.
     */
    private fun LauncherState.LauncherFinishGroup.toPurchaseEntity(): GmarktApplicationPayload = GmarktApplicationPayload(
        applicationId = applicationParams.applicationId,
        developerPayload = applicationParams.developerPayload
    )
}
