/*
 * Reports whether some activity on the device resolves a VIEW intent for the link, using the
 * package manager.
 */
package com.obvator.paylib.paylibdomain.impl.deeplink.interactors

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obvator.paylib.paylibdomain.api.deeplink.interactors.DeeplinkSupportInteractor

internal class DeeplinkInteractor(private val context: Context) : DeeplinkSupportInteractor {

    override fun isDeeplinkSupported(deeplink: String): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).resolveActivity(context.packageManager) != null
}
