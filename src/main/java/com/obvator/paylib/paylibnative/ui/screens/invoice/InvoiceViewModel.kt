/*
 * Drives the invoice sheet. loadInvoice collects the invoice fetch. On content it derives the
 * payment ways, keeps the selector on an offered way and renders the header and pay button; on
 * error it routes to the error screen. A second collection re-renders whenever the shared
 * PaymentWaySelector changes, so the button follows the chosen way. showInvoice is the one place
 * the view state is built, using the latest fetch state kept in loadState.
 */
package com.obvator.paylib.paylibnative.ui.screens.invoice

import com.obvator.paylib.paylibdomain.api.cards.CardsHolder
import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsEvent
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker
import com.obvator.paylib.paylibnative.ui.common.ErrorType
import com.obvator.paylib.paylibnative.ui.common.viewmodel.BaseViewModel
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.routing.ResultRoute
import com.obvator.paylib.paylibnative.ui.routing.ResultRouteType
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceDetailsViewState
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceVO
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceViewStateMapper
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.PaymentButtonFactory
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragmentParameters
import com.obvator.paylib.paylibnative.ui.utils.ext.toAsyncButtonState
import com.obvator.paylib.paylibnative.ui.utils.ext.toButtonState
import com.obvator.paylib.paylibnative.ui.utils.ext.toInvoiceViewObject
import com.obvator.paylib.paylibnative.ui.utils.ext.toPaymentErrorState
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayItems.PaymentWayType
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaysStateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * The invoice with the ways to pay it: loads the invoice, keeps a payment way selected and pays
 * with it.
 */
@Suppress("LongParameterList")
internal class InvoiceViewModel(
    private val paymentModel: PaymentModel,
    private val finishCodeReceiver: FinishCodeReceiver,
    private val analytics: AnalyticsTracker,
    private val router: InternalPaylibRouter,
    launchRequestHandler: LaunchRequestHandler,
    loggerFactory: PaylibLoggerFactory,
    private val viewStateMapper: InvoiceViewStateMapper,
    private val paymentButtonFactory: PaymentButtonFactory,
    private val paymentWaySelector: PaymentWaySelector,
    private val paymentWaysStateHolder: PaymentWaysStateHolder,
    cardsHolder: CardsHolder,
) : BaseViewModel<InvoiceDetailsViewState>() {

    private val logger = loggerFactory.get("InvoiceViewModel")

    /**
     * Starts empty, so the fragment shows no rows until the first content arrives.
     */
    private val mutablePaymentWays = MutableStateFlow<List<PaymentWayType>>(emptyList())

    /**
     * Latest fetch state, set before each render so that showInvoice and the button reflect it. It
     * stays None until the first emission of loadInvoice.
     */
    private var loadState: AsyncState<Any> = AsyncState.None

    val paymentWays: StateFlow<List<PaymentWayType>> = mutablePaymentWays

    /**
     * Before any load, the loading view is shown, the ways and offer info are hidden, and there is
     * no invoice and no button.
     */
    override fun createInitialState() = InvoiceDetailsViewState(
        invoice = null,
        paymentButton = null,
        invoiceDetailsVisible = true,
        loadingViewVisible = true,
        paymentWaysVisible = false,
        needToLoadBrandInfo = false,
        offerInfoVisible = false,
    )

    /**
     * With isUpdate the invoice is fetched again rather than taken as loaded.
     */
    fun loadInvoice(isUpdate: Boolean) {
        // Tracked on every call, which the fragment makes once per creation without saved state.
        analytics.track(AnalyticsEvent.PaySheetShown)
        launchCollect(paymentModel.fetchInvoiceDetails(isUpdate)) { state ->
            loadState = state
            when (state) {
                is AsyncState.Content -> {
                    // Suspends until the model holds non-null invoice details, then takes the
                    // first of them.
                    val invoice = paymentModel.invoiceDetails.filterNotNull().first()
                    val ways = paymentWaysStateHolder.paymentWays(invoice)
                    mutablePaymentWays.value = ways
                    // Keeps the current choice if it is still offered, else takes the first way.
                    // E.g. with MOBILE chosen and ways [CARD, SBOLPAY], CARD is selected; an empty
                    // list selects null.
                    if (paymentWaySelector.selectedPaymentWay().value !in ways) {
                        paymentWaySelector.selectPaymentWay(ways.firstOrNull())
                    }
                    showInvoice(invoice.toInvoiceViewObject(loyaltyInfoEnabled = true))
                }
                is AsyncState.Error -> router.openPaymentErrorScreen(
                    PaymentErrorFragmentParameters(
                        errorMessage = state.error.toPaymentErrorState(),
                        errorAction = ResultRoute(ResultRouteType.NONE, state.error.toButtonState()),
                        errorReason = ErrorType.UNHANDLED_FORM_ERROR,
                    )
                )
                else -> showInvoice(mutableState.value.invoice)
            }
        }
        // The button follows the chosen payment way.
        launchCollect(paymentWaySelector.selectedPaymentWay()) { showInvoice(mutableState.value.invoice) }
    }

    /**
     * The button state comes from loadState together with the invoice's visible amount and card
     * action. With no invoice there is no button, and the mapper receives false as its last flag.
     */
    private fun showInvoice(invoice: InvoiceVO?) {
        logger.d { "showInvoice(${invoice?.invoiceId})" }
        val paymentAction = loadState.toAsyncButtonState(invoice?.visibleAmount, invoice?.paymentActionByCard, false)
        val button = invoice?.let { paymentButtonFactory.createPaymentButton(paymentAction) }
        reduceState { viewStateMapper.map(invoice, loadState, button, invoice != null) }
    }

    /**
     * Does nothing while no way is selected; otherwise it tracks the way and lets the holder pay
     * with it.
     */
    fun onPayClick() {
        val paymentWay = paymentWaySelector.selectedPaymentWay().value ?: return
        analytics.track(AnalyticsEvent.PayButtonClicked(paymentWay))
        paymentWaysStateHolder.pay(paymentWay)
    }

    /**
     * Read from the holder on each access rather than stored here.
     */
    val cardWidget get() = paymentWaysStateHolder.cardWidget

    fun onChangeCardClick() = router.pushCardsScreen()

    /**
     * Reports the user's close before closing, so the finish code is set by the time the flow
     * ends.
     */
    fun onCloseClick() {
        finishCodeReceiver.onFinish(ErrorType.CLOSED_BY_USER)
        router.close()
    }
}
