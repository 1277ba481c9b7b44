/*
 * Translates the outcome of a payment into the pay sheet analytics event that reports it.
 */
@file:JvmName("BillingAnalyticsEventKt")

package ru.rustore.sdk.billingclient.model.analytics

import ru.rustore.sdk.billingclient.model.purchase.PaymentResult

/**
 * Failure carries its error code into PaySheetError, and Success carries its order and purchase
 * ids into PaySheetPaymentSuccess. Cancelled maps to the shared PaySheetCancel object, and any
 * other PaymentResult variant gives null, meaning no event.
 */
internal fun PaymentResult.toBillingAnalyticsEvent(): BillingAnalyticsEvent? =
    when (this) {
        is PaymentResult.Failure -> BillingAnalyticsEvent.PaySheetError(
            errorCode = this.errorCode
        )

        is PaymentResult.Success -> BillingAnalyticsEvent.PaySheetPaymentSuccess(
            orderId = this.orderId,
            purchaseId = this.purchaseId
        )

        is PaymentResult.Cancelled -> BillingAnalyticsEvent.PaySheetCancel

        else -> null
    }
