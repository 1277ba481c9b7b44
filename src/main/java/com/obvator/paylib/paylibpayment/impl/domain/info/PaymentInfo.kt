/*
 * Supplies the device model, the Android release and the first configured locale as a language
 * tag.
 */
package com.obvator.paylib.paylibpayment.impl.domain.info

import android.content.Context
import android.os.Build

internal class PaymentInfo(private val context: Context) : PaymentInfoSource {
    override fun get(): Map<String, String> = mapOf(
        "deviceModel" to Build.MODEL,
        "osVersion" to Build.VERSION.RELEASE,
        "locale" to context.resources.configuration.locales[0].toLanguageTag(),
    )
}
