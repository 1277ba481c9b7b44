/*
 * Backs the payment library's deeplink hooks with the Android intent system and a fixed return
 * link.
 */
package ru.rustore.sdk.billingclient.provider.deeplink

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obvator.paylib.paylibdomain.api.deeplink.DeeplinkHandler

/**
 * Opens payment apps by their links; they return to this app by the given deeplink.
 */
internal class DeeplinkHandlerImpl(
    private val returnDeeplink: String,
    private val context: Context,
) : DeeplinkHandler {

    /**
     * A null packageName lets any app handling the link open it; the new-task flag lets a
     * non-activity context start it.
     */
    override fun openDeeplink(deeplink: String, packageName: String?): Boolean = try {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        true
    } catch (e: ActivityNotFoundException) {
        // Only a missing handler becomes false.
        false
    }

    override fun provideInitialReturnDeepLink(): String = returnDeeplink
}
