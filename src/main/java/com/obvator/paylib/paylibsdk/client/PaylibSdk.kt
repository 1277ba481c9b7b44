/*
 * Hands the host the products and purchases interactors from the domain tool set, and the two
 * routers from the native tool set. Both tool sets arrive through dagger Lazy, whose get() builds
 * the value on the first call and returns that same instance afterwards. The first getter call may
 * therefore do the dependency wiring, and later calls are cheap.
 */
package com.obvator.paylib.paylibsdk.client

import com.obvator.paylib.paylibdomain.api.di.PaylibDomainTools
import com.obvator.paylib.paylibdomain.api.products.interactors.ProductsInteractor
import com.obvator.paylib.paylibdomain.api.purchases.interactors.PurchasesInteractor
import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools
import com.obvator.paylib.paylibnative.api.di.PaylibNativeTools
import com.obvator.paylib.paylibnative.api.presentation.PaylibNativeDeeplinkRouter
import com.obvator.paylib.paylibnative.api.presentation.PaylibNativeRouter
import com.obvator.paylib.paylibpayment.api.di.PaylibPaymentTools
import dagger.Lazy

/**
 * The host's entry to the library; each tool set is built on its first use.
 */
public class PaylibSdk internal constructor(
    loggingTools: Lazy<PaylibLoggingTools>,
    paymentTools: Lazy<PaylibPaymentTools>,
    private val domainTools: Lazy<PaylibDomainTools>,
    private val nativeTools: Lazy<PaylibNativeTools>,
) {
    public fun productsInteractor(): ProductsInteractor = domainTools.get().productsInteractor

    public fun purchasesInteractor(): PurchasesInteractor = domainTools.get().purchasesInteractor

    /**
     * Both router getters draw on one native tool set, and building it also needs the domain tool
     * set.
     */
    public fun paylibNativeRouter(): PaylibNativeRouter = nativeTools.get().paylibNativeRouter

    public fun paylibNativeDeeplinkRouter(): PaylibNativeDeeplinkRouter = nativeTools.get().paylibNativeDeeplinkRouter
}
