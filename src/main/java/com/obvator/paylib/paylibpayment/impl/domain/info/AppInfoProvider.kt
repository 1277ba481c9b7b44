/*
 * Reads the host app's package name and version name from its Context.
 */
package com.obvator.paylib.paylibpayment.impl.domain.info

import android.content.Context

/**
 * Details of the host application.
 */
internal class AppInfoProvider(private val context: Context) {
    fun getPackageName(): String = context.packageName

    /**
     * A null versionName becomes "", which InfoMapper.collectInfo then drops.
     */
    fun get(): Map<String, String> = mapOf(
        "packageName" to getPackageName(),
        "appVersion" to context.packageManager.getPackageInfo(getPackageName(), 0).versionName.orEmpty(),
    )
}
