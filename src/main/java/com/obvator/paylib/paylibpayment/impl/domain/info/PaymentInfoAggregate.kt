/*
 * Joins the app, device and client details into the single PaymentInfoProvider that the payment
 * calls read.
 */
package com.obvator.paylib.paylibpayment.impl.domain.info

import com.obvator.paylib.paylibpayment.api.config.PayLibPaymentFeatureFlags
import com.obvator.paylib.paylibpayment.api.domain.PaylibClientInfoProvider

internal class PaymentInfoAggregate(
    private val paymentInfoSource: PaymentInfoSource,
    private val appInfoProvider: AppInfoProvider,
    private val clientInfoProvider: PaylibClientInfoProvider,
    featureFlags: PayLibPaymentFeatureFlags,
) : PaymentInfoProvider {

    override fun getPackageName(): String = appInfoProvider.getPackageName()

    /**
     * With +, a key found in both maps takes the right-hand value, so device details override app
     * details and applicationId overrides both.
     */
    override fun get(): Map<String, String> =
        appInfoProvider.get() + paymentInfoSource.get() + ("applicationId" to clientInfoProvider.applicationId)
}
