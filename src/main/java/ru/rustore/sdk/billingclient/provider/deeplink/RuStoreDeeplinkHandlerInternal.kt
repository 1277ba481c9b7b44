/*
 * Builds the app's return deeplink from a scheme and a fixed host, and passes matching incoming
 * intent URIs to Paylib.
 */
package ru.rustore.sdk.billingclient.provider.deeplink

import android.content.Intent

import com.obvator.paylib.paylibsdk.client.PaylibSdk

private const val DEEPLINK_HOST = "ru.rustore.sdk.billingclient.back"

internal object RuStoreDeeplinkHandlerInternal {

    internal fun onNewIntent(paylibSdk: PaylibSdk, intent: Intent?, deeplink: String) {
        val data = intent?.data?.toString() ?: return
        if (data.contains(deeplink)) paylibSdk.paylibNativeDeeplinkRouter().finishPaylib(data)
    }

    internal fun createDeeplink(scheme: String) = "$scheme://$DEEPLINK_HOST"
}
