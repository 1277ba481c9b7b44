package com.obvator.paylib.paylibnative.ui.launcher.domain

import com.obvator.paylib.paylibdomain.api.entity.FinishReason
import com.obvator.paylib.paylibnative.ui.core.purchase.entity.PurchaseDetails

/**
 * How the sheet's steps and payment apps move a launch on and read where it stands.
 */
internal interface LaunchRequestHandler {
    /**
     * A snapshot: the state may change between two calls.
     */
    fun currentState(): LauncherState

    /**
     * Moves a started launch on once its purchase and invoice exist, reading its product.
     */
    suspend fun onPurchaseCreated(details: PurchaseDetails)

    /**
     * A payment app has returned to the launch, telling how its payment ended.
     */
    fun onPaymentAppReturned(reason: FinishReason)
}
