package com.obvator.paylib.paylibpayment.impl.domain.info

import com.obvator.paylib.paylibpayment.api.config.PayLibPaymentFeatureFlags
import com.obvator.paylib.paylibpayment.api.domain.PaylibClientInfoProvider

internal class PaymentInfoAggregate(
    private val paymentInfoSource: PaymentInfoSource,
    private val paymentInfoProvider: PaymentInfoProvider,
    private val clientInfoProvider: PaylibClientInfoProvider,
    featureFlags: PayLibPaymentFeatureFlags,
) : PaymentInfoProvider2 {

    override fun getPackageName(): String = paymentInfoProvider.getPackageName()

    override fun get(): Map<String, String> =
        paymentInfoProvider.get() + paymentInfoSource.get() + ("applicationId" to clientInfoProvider.applicationId)
}
