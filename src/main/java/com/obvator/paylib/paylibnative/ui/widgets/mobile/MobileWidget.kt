/*
 * Payment way widget gated by one feature flag; pay only navigates, so nothing is charged,
 * selected or tracked by this class.
 */
package com.obvator.paylib.paylibnative.ui.widgets.mobile

import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayWidget
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice

/**
 * Paying from the phone's balance: the number is asked on the next screen.
 */
internal class MobileWidget(
    paymentModel: PaymentModel,
    private val router: InternalPaylibRouter,
    private val config: FeatureFlags,
    paymentWaySelector: PaymentWaySelector,
    dispatchers: CoroutineDispatchers,
    loggerFactory: PaylibLoggerFactory,
) : PaymentWayWidget {
    /**
     * The invoice is ignored; the flag is read again on each call.
     */
    override suspend fun isAvailable(invoice: Invoice) = config.isPaylibMobileEnabled()

    /**
     * Navigation only; the call returns once the screen is pushed.
     */
    override fun pay() = router.pushMobileBScreen()
}
