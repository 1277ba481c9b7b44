/*
 * Defines the sink the sheet reports analytics events to, plus a fixed event for each user action
 * or outcome sent through that sink. Payment methods are narrowed to a PaymentSystem before going
 * into events, so only SBP, SBOLPAY and TINKOFF methods carry one.
 */
package com.obvator.paylib.paylibnative.ui.analytics

internal interface AnalyticsTracker {
    fun track(event: AnalyticsEvent)
}

/**
 * Sends PaymentsPaySucceeded with the method's payment system, which is null for CARD, MOBILE, NEW
 * or no method.
 */
internal fun AnalyticsTracker.trackScreenOpen(paymentMethod: PaymentMethod?) =
    track(AnalyticsEvent.PaymentsPaySucceeded(paymentMethod?.toPaymentSystem()))

internal fun AnalyticsTracker.trackPaymentResult() = track(AnalyticsEvent.PaymentsFinished)

internal fun AnalyticsTracker.trackClosePaymentSuccess() = track(AnalyticsEvent.PaySheetClosedByUser)

internal fun AnalyticsTracker.trackNoInvoiceId() = track(AnalyticsEvent.PaylibInvoiceLoadingFail(null, null))

internal fun AnalyticsTracker.trackPaymentSucceeded() = track(AnalyticsEvent.PaymentsCompleted)

internal fun AnalyticsTracker.trackPaymentCancelled() = track(AnalyticsEvent.PaymentsCancelled)

internal fun AnalyticsTracker.trackPaymentFailed() = track(AnalyticsEvent.PaymentsPayFailed(null))

/**
 * onPaymentCancelled and onPaymentFailed only forward to the track functions above, so they send
 * the same events.
 */
internal fun AnalyticsTracker.onPaymentCancelled() = trackPaymentCancelled()

internal fun AnalyticsTracker.onPaymentFailed() = trackPaymentFailed()

internal fun AnalyticsTracker.logCardsScreenShown() = track(AnalyticsEvent.PaySheetShown)

internal fun AnalyticsTracker.logAddCardWithProfileClicked() = track(AnalyticsEvent.PaySheetSaveCardSelected(true))

/**
 * Adding a card and paying, submitting a phone number and the error screen's action all send the
 * same PaySheetPayClicked.
 */
internal fun AnalyticsTracker.logAddCardAndPayClicked() = track(AnalyticsEvent.PaySheetPayClicked)

internal fun AnalyticsTracker.phoneSubmitClicked() = track(AnalyticsEvent.PaySheetPayClicked)

/**
 * Events of the error screen.
 */
internal object AnalyticsEvents {
    fun reportErrorShown(analytics: AnalyticsTracker, code: String?, traceId: String?) =
        analytics.track(AnalyticsEvent.PaylibSdkFailed(code, traceId))

    fun reportErrorActionClick(analytics: AnalyticsTracker) = analytics.track(AnalyticsEvent.PaySheetPayClicked)

    // Closing the error screen is reported as a failed payment, tagged with the method's payment
    // system when it has one.
    fun reportCloseClick(analytics: AnalyticsTracker, paymentMethod: PaymentMethod?) =
        analytics.track(AnalyticsEvent.PaymentsPayFailed(paymentMethod?.toPaymentSystem()))
}

internal enum class PaymentMethod {
    CARD,
    MOBILE,
    NEW,
    SBOLPAY,
    SBP,
    TINKOFF,
}

public enum class PaymentSystem {
    BISTRO,
    SBOLPAY,
    TINKOFF,
}

/**
 * This is private, so only this file narrows a method to a system. SBP maps to BISTRO, the reverse
 * of AnalyticsPresenter's fallback.
 */
private fun PaymentMethod.toPaymentSystem() = when (this) {
    PaymentMethod.SBP -> PaymentSystem.BISTRO
    PaymentMethod.SBOLPAY -> PaymentSystem.SBOLPAY
    PaymentMethod.TINKOFF -> PaymentSystem.TINKOFF
    PaymentMethod.CARD, PaymentMethod.MOBILE, PaymentMethod.NEW -> null
}

/**
 * Tells the payment method the user is paying with.
 */
internal interface PaymentMethodProvider {
    val paymentMethod: PaymentMethod?
}
