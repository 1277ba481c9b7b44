package com.obvator.paylib.paylibdomain.impl.sbol.interactors

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obvator.paylib.paylibdomain.api.sbol.interactors.SbolAvailabilityInteractor

/**
 * Scheme of the deeplinks the backend gives for paying in the bank app (SbolpayDeeplinkCreated).
 */
private const val SBOLPAY_SCHEME = "sbolpay"

internal class SbolInteractor(private val context: Context) : SbolAvailabilityInteractor {

    override fun isSbolPayAvailable(): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse("$SBOLPAY_SCHEME://")).resolveActivity(context.packageManager) != null
}
