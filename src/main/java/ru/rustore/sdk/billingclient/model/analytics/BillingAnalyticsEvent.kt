/*
 * Closed set of pay sheet analytics events, each with a fixed event name. The two classes that
 * carry details put them in eventData as a string-to-string map.
 */
package ru.rustore.sdk.billingclient.model.analytics

import ru.vk.store.sdk.analytics.event.AnalyticsEvent

sealed class BillingAnalyticsEvent : AnalyticsEvent() {

    object PaySheetLoad : BillingAnalyticsEvent() {
        override val eventName: String = "paySheetLoad"
    }

    /**
     * A missing error code is stored as the text "null", because toString is called on the
     * nullable Int.
     */
    class PaySheetError(
        errorCode: Int? = null,
    ) : BillingAnalyticsEvent() {
        override val eventName: String = "paySheetError"

        override val eventData: Map<String, String> = mapOf(
            "error_code" to errorCode.toString(),
        )
    }

    /**
     * A null orderId becomes the string "null" in the event data. purchaseId is always present.
     */
    class PaySheetPaymentSuccess(
        orderId: String?,
        purchaseId: String,
    ) : BillingAnalyticsEvent() {
        override val eventName: String = "paySheetPaymentSuccess"

        override val eventData: Map<String, String> = mapOf(
            "orderId" to orderId.toString(),
            "purchaseId" to purchaseId
        )
    }

    object PaySheetCancel : BillingAnalyticsEvent() {
        override val eventName: String = "paySheetCancel"
    }
}
