/*
 * Drives the payment success screen: initialize stores the return code and amount label, then
 * either loads invoice details or starts the timed auto-close directly, and sets the success
 * message and disclaimer pair in state. When invoice details arrive, the invoice is put into
 * state, with the stored label overriding its amount, and then the auto-close timer starts. The
 * timer and the close button both hand the stored return code to FinishCodeReceiver before calling
 * router.finish, so initialize must run first or null is reported.
 */
package com.obvator.paylib.paylibnative.ui.screens.paymentsuccess

import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.analytics.PaymentMethodProvider
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker
import com.obvator.paylib.paylibnative.ui.analytics.PaymentMethod
import com.obvator.paylib.paylibnative.ui.analytics.trackClosePaymentSuccess
import com.obvator.paylib.paylibnative.ui.analytics.trackPaymentResult
import com.obvator.paylib.paylibnative.ui.analytics.trackScreenOpen
import com.obvator.paylib.paylibnative.ui.common.ErrorType
import com.obvator.paylib.paylibnative.ui.common.viewmodel.BaseViewModel
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.utils.ext.toInvoiceViewObject
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

@Suppress("LongParameterList")
internal class PaymentSuccessViewModel @Inject constructor(
    private val analytics: AnalyticsTracker,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val model: PaymentModel,
    private val finishCodeReceiver: FinishCodeReceiver,
    private val router: InternalPaylibRouter,
    private val config: FeatureFlags,
    private val paymentMethodProvider: PaymentMethodProvider,
) : BaseViewModel<PaymentSuccessViewState>() {

    /**
     * Methods for which a subscription success shows the added-card label together with the
     * caller's additional message.
     */
    private val paymentMethods: List<PaymentMethod> = listOf(PaymentMethod.NEW, PaymentMethod.SBOLPAY)

    companion object {
        private const val DELAY_TIME = 3000L
    }

    /**
     * Set by initialize and read by both finish paths; stays null until initialize runs.
     */
    private var paymentReturnCode: ErrorType? = null
    /**
     * When non-null, replaces the invoice's own visible amount in loadInvoiceDetails.
     */
    private var visibleAmountLabel: String? = null

    // Closes the screen automatically once the delay has passed.
    private fun autoFinishAfterDelay() {
        analytics.trackScreenOpen(paymentMethodProvider.paymentMethod)
        // The flow waits DELAY_TIME (3000 ms) on the io dispatcher and emits once, so the block
        // below runs once, about three seconds after the screen-open event is tracked.
        launchCollect(
            flow {
                delay(DELAY_TIME)
                emit(Unit)
            }.flowOn(coroutineDispatchers.io),
        ) {
            analytics.trackPaymentResult()
            // The finish code is delivered before the router closes the screen.
            finishCodeReceiver.receiveFinishCode(paymentReturnCode)
            router.finish()
        }
    }

    /**
     * Manual close runs the same finish sequence as the timer but tracks a close event instead of
     * the payment result.
     */
    fun onCloseClicked() {
        analytics.trackClosePaymentSuccess()
        finishCodeReceiver.receiveFinishCode(paymentReturnCode)
        router.finish()
    }

    /**
     * Starts with the payment label and brand info requested; initialize later picks the message
     * for subscriptions.
     */
    override fun createInitialState(): PaymentSuccessViewState =
        PaymentSuccessViewState(
            invoice = null,
            needToLoadBrandInfo = true,
            message = R.string.paylib_native_payment_success_label,
            additionalMessage = null,
        )

    fun loadInvoiceDetails() {
        // Each emission of invoiceDetails updates the state and then calls autoFinishAfterDelay,
        // so the timer starts only once an invoice is shown.
        launchCollect(
            model.invoiceDetails.map { it.toInvoiceViewObject(loyaltyInfoEnabled = false) },
        ) { invoiceViewObject ->
            reduceState {
                copy(
                    invoice = invoiceViewObject.copy(
                        visibleAmount = visibleAmountLabel ?: invoiceViewObject.visibleAmount,
                    ),
                    needToLoadBrandInfo = config.isPaylibWebViewEnabled().not(),
                )
            }
            autoFinishAfterDelay()
        }
    }

    fun initialize(
        isInvoiceDetailsShouldBeShown: Boolean,
        paymentReturnCode: ErrorType?,
        paymentVisibleAmountLabel: String?,
        isSubscription: Boolean,
        additionalMessage: String?,
    ) {
        this.paymentReturnCode = paymentReturnCode
        this.visibleAmountLabel = paymentVisibleAmountLabel
        // Exactly one branch starts the timer: directly, or after the invoice loads.
        if (isInvoiceDetailsShouldBeShown) {
            loadInvoiceDetails()
        } else {
            autoFinishAfterDelay()
        }
        mutableState.update {
            it.copy(
                message = if (isSubscription) {
                    R.string.paylib_native_subscription_success_label
                } else {
                    R.string.paylib_native_payment_success_label
                },
                additionalMessage = prepareDisclaimerMessages(
                    isSubscription = isSubscription,
                    additionalMessage = additionalMessage,
                ),
            )
        }
    }

    private fun prepareDisclaimerMessages(
        isSubscription: Boolean,
        additionalMessage: String?,
    ): Pair<Int?, String?> {

        // MOBILE takes precedence over subscriptions; a subscription paid with NEW or SBOLPAY gets
        // the added-card label plus additionalMessage; every other case gives (null, null).
        return if (paymentMethodProvider.paymentMethod == PaymentMethod.MOBILE) {
            Pair(R.string.paylib_native_payment_success_disclaimer_mobile, null)
        } else if (isSubscription && isListedPaymentMethod()) {
            Pair(R.string.paylib_native_subscription_added_card_label, additionalMessage)
        } else {
            Pair(null, null)
        }
    }

    private fun isListedPaymentMethod(): Boolean {
        return paymentMethods.contains(paymentMethodProvider.paymentMethod)
    }
}
