// Stand-in for the store SDK's core utils (not served): finds and opens the store app (package ru.vk.store).
package ru.rustore.sdk.core.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri

object RuStoreUtils {
    const val RUSTORE_PACKAGE_NAME = "ru.vk.store"
    private const val DOWNLOAD_INSTRUCTION_URL = "https://apps.rustore.ru/"

    fun isRuStoreInstalled(context: Context): Boolean =
        try {
            context.packageManager.getPackageInfo(RUSTORE_PACKAGE_NAME, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    /**
     * Without the store app its download page opens instead.
     */
    fun openRuStore(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(RUSTORE_PACKAGE_NAME)
        if (intent == null) openRuStoreDownloadInstruction(context) else start(context, intent)
    }

    // The user signs in from the store app's own start screen.
    fun openRuStoreAuthorization(context: Context) = openRuStore(context)

    fun openRuStoreDownloadInstruction(context: Context) =
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(DOWNLOAD_INSTRUCTION_URL)))

    private fun start(context: Context, intent: Intent) =
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun List<ResolveInfo>.findRuStoreServiceComponentName(): ComponentName? =
    firstOrNull { it.serviceInfo?.packageName == RuStoreUtils.RUSTORE_PACKAGE_NAME }
        ?.serviceInfo?.let { ComponentName(it.packageName, it.name) }

/**
 * Unbinding a connection that is no longer bound is ignored.
 */
fun Context.unbindServiceSafely(connection: ServiceConnection) {
    try {
        unbindService(connection)
    } catch (e: IllegalArgumentException) {
        // not bound
    }
}
