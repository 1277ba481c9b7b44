/*
 * Sends payment analytics to the store app as broadcasts: logEvent maps the library's
 * pay-sheet-shown event to the billing event, and send wraps any event with this app's package
 * name.
 */
package ru.rustore.sdk.billingclient.provider

import android.content.Context
import android.content.Intent
import com.obvator.paylib.paylibnative.api.analytics.CustomPaylibAnalytics
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsEvent
import ru.rustore.sdk.billingclient.model.analytics.BillingAnalyticsEvent
import ru.rustore.sdk.core.util.RuStoreUtils

/**
 * Reports the pay sheet's events for this app to the store app; without the store app they are
 * dropped.
 */
internal class PaymentsAnalytics(
    private val context: Context,
    private val packageName: String,
) : CustomPaylibAnalytics {

    /**
     * Other library events are dropped.
     */
    override fun logEvent(event: AnalyticsEvent) {
        if (event == AnalyticsEvent.PaySheetShown) send(BillingAnalyticsEvent.PaySheetLoad)
    }

    fun send(event: ru.vk.store.sdk.analytics.event.AnalyticsEvent) {
        if (!RuStoreUtils.isRuStoreInstalled(context)) return
        // setPackage limits the broadcast to the store app; the event data is copied into a
        // HashMap, which is Serializable, so it can go in as an extra.
        context.sendBroadcast(
            Intent(ACTION_EVENT).setPackage(RuStoreUtils.RUSTORE_PACKAGE_NAME)
                .putExtra("packageName", packageName)
                .putExtra("eventName", event.eventName)
                .putExtra("eventData", HashMap(event.eventData))
        )
    }

    private companion object {
        const val ACTION_EVENT = "ru.vk.store.sdk.analytics.EVENT"
    }
}
