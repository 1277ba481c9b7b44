/*
 * Defines the closed set of analytics events the payment UI can report. Moments that need no
 * context are singleton objects, while events that need context are data classes carrying codes,
 * payment ways or package lists. Because the hierarchy is sealed, a when over AnalyticsEvent
 * without an else branch must list every subtype, so adding an event forces each such handler to
 * be updated.
 */
package com.obvator.paylib.paylibnative.ui.analytics

import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayItems

sealed class AnalyticsEvent {
    object PaylibCreated : AnalyticsEvent()

    object PaylibStarted : AnalyticsEvent()

    object PaylibLoaded : AnalyticsEvent()

    object PaylibCompleted : AnalyticsEvent()

    object PaylibCancelled : AnalyticsEvent()

    object PaylibDismissed : AnalyticsEvent()

    /**
     * Both fields are nullable, so a loading failure can be reported even when no code or status
     * is available.
     */
    data class PaylibInvoiceLoadingFail(
        val code: String?,
        val status: String?,
    ) : AnalyticsEvent()

    data class PaylibSdkFailed(
        val code: String?,
        val traceId: String?,
    ) : AnalyticsEvent()

    object PaymentsStarted : AnalyticsEvent()

    object PaymentsCancelled : AnalyticsEvent()

    object PaymentsCompleted : AnalyticsEvent()

    object PaymentsFinished : AnalyticsEvent()

    /**
     * The nullable type accepts the result of toPaymentSystem directly, which is null for most
     * launcher states.
     */
    data class PaymentsPaySucceeded(
        val paymentMethod: PaymentSystem?,
    ) : AnalyticsEvent()

    data class PaymentsPayFailed(
        val paymentMethod: PaymentSystem?,
    ) : AnalyticsEvent()

    data class PaymentsError(
        val source: String,
        val state: String?,
    ) : AnalyticsEvent()

    object PaylibSdkOpened : AnalyticsEvent()

    object PaySheetOpened : AnalyticsEvent()

    object PaySheetShown : AnalyticsEvent()

    object PaySheetClosed : AnalyticsEvent()

    object PaySheetBackPressed : AnalyticsEvent()

    object PaySheetLoaded : AnalyticsEvent()

    object PaySheetClosedByUser : AnalyticsEvent()

    object PaySheetPaymentStarted : AnalyticsEvent()

    object PaySheetPaymentFinished : AnalyticsEvent()

    object PaySheetPaymentCancelled : AnalyticsEvent()

    data class PaymentWaySelected(
        val paymentWay: PaymentWayItems.PaymentWayType,
    ) : AnalyticsEvent()

    object PaySheetPayClicked : AnalyticsEvent()

    object PaySheetPayCancelled : AnalyticsEvent()

    data class PayButtonClicked(
        val paymentWay: PaymentWayItems.PaymentWayType,
    ) : AnalyticsEvent()

    object PaySheetOpenedByUser : AnalyticsEvent()

    /**
     * Records the chosen app by both bank name and package name, alongside the list of installed
     * apps.
     */
    data class PaySheetPaymentSBP(
        val selectedAppBankName: String,
        val selectedAppPackageName: String,
        val installedApps: List<String>,
    ) : AnalyticsEvent()

    data class PaySheetPaymentSBPMissedPackages(
        val packages: List<String>,
    ) : AnalyticsEvent()

    object PaySheetPaymentSBPOpened : AnalyticsEvent()

    object PaySheetPaymentSBPClosed : AnalyticsEvent()

    object PaySheetPaymentSBPInstalled : AnalyticsEvent()

    object PaySheetSbpSelected : AnalyticsEvent()

    /**
     * Carries the flag value itself, so one event type reports both true and false choices.
     */
    data class PaySheetSaveCardSelected(
        val isSaveCardSelected: Boolean,
    ) : AnalyticsEvent()

    data class PaySheetPaymentAvailableMethods(
        val paymentMethods: List<String>,
    ) : AnalyticsEvent()
}
