/*
 * Lists the inputs the host must give the payment component: a token source, an optional backend
 * address, client details and feature flags. Dagger reads each property as a binding that the
 * component can inject.
 */
package com.obvator.paylib.paylibpayment.impl.di

import com.obvator.paylib.paylibpayment.api.config.BackendUrlProvider
import com.obvator.paylib.paylibpayment.api.config.PayLibPaymentFeatureFlags
import com.obvator.paylib.paylibpayment.api.domain.PaylibClientInfoProvider
import com.obvator.paylib.paylibpayment.api.domain.PaylibTokenProvider

public interface PaylibPaymentDependencies {
    public val paylibTokenProvider: PaylibTokenProvider

    /**
     * Null leaves the calls on the library's fallback address.
     */
    public val backendUrlProvider: BackendUrlProvider?
    public val paylibClientInfoProvider: PaylibClientInfoProvider
    public val paymentFeatureFlags: PayLibPaymentFeatureFlags
}
