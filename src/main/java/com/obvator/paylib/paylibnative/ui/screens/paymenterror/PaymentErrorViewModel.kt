/*
 * Backs the payment error screen. handleParameters must run first: it stores the reason,
 * post-error route and start parameters from the fragment parameters, reports that the error was
 * shown and publishes the trace id into the view state. The click handlers then read those stored
 * fields: the primary action opens the stored route, close hands the stored reason to the finish
 * code receiver and then goes back, and invoice details only pushes that screen.
 */
package com.obvator.paylib.paylibnative.ui.screens.paymenterror

import com.obvator.paylib.paylibnative.ui.analytics.PaymentMethodProvider
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsEvents
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker
import com.obvator.paylib.paylibnative.ui.common.ErrorType
import com.obvator.paylib.paylibnative.ui.common.startparams.StartParams
import com.obvator.paylib.paylibnative.ui.common.view.ErrorViewModel
import com.obvator.paylib.paylibnative.ui.common.viewmodel.BaseViewModel
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.routing.ResultRoute
import javax.inject.Inject

internal class PaymentErrorViewModel @Inject constructor(
    private val analytics: AnalyticsTracker,
    private val finishCodeReceiver: FinishCodeReceiver,
    private val router: InternalPaylibRouter,
    private val config: FeatureFlags,
    private val paymentMethodProvider: PaymentMethodProvider,
) : BaseViewModel<PaymentErrorViewState>() {

    /**
     * Stays null until handleParameters runs, so closing earlier passes null to finishWithReason.
     */
    private var errorReason: ErrorType? = null
    /**
     * Declared lateinit, so onPrimaryActionClick throws if it is called before handleParameters
     * sets this.
     */
    private lateinit var errorAction: ResultRoute
    private var screenStartParameters: StartParams? = null

    fun handleParameters(parameters: PaymentErrorFragmentParameters) {
        errorReason = parameters.errorReason
        errorAction = parameters.errorAction
        screenStartParameters = parameters.screenStartParameters
        val traceId = parameters.errorMessage.traceId
        AnalyticsEvents.reportErrorShown(analytics, parameters.errorMessage.code, traceId)
        reduceState {
            copy(
                traceId = traceId,
                isTraceIdVisible = traceId.isNullOrEmpty().not(),
            )
        }
    }

    fun onPrimaryActionClick() {
        // Click analytics fire only for the default button kind, but the navigation below runs for
        // every kind.
        if (errorAction.kind == ErrorViewModel.DefaultButtonState) {
            AnalyticsEvents.reportErrorActionClick(analytics)
        }
        router.openResult(errorAction, screenStartParameters)
    }

    fun openInvoiceDetails() {
        router.pushInvoiceDetailsScreen()
    }

    fun onCloseClick() {
        AnalyticsEvents.reportCloseClick(analytics, paymentMethodProvider.paymentMethod)
        // The reason is passed to the receiver before the router navigates back.
        finishCodeReceiver.finishWithReason(errorReason)
        router.back()
    }

    /**
     * The trace id starts absent and hidden until handleParameters reduces the state.
     */
    override fun createInitialState(): PaymentErrorViewState =
        PaymentErrorViewState(
            traceId = null,
            isTraceIdVisible = false,
        )
}
