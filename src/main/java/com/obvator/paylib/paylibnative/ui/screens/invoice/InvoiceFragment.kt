/*
 * Shows the invoice sheet: header, loading view, one row per payment way and a pay button, all
 * driven by InvoiceViewModel flows that are observed for the view's lifetime. The view model's
 * state sets what is visible and what the button says. Its paymentWays list rebuilds the rows, and
 * the shared PaymentWaySelector marks which row is chosen. A tap on a row goes to the selector,
 * which re-marks the rows here and, through the view model, refreshes the button. The invoice load
 * starts in onCreate, before any view exists.
 */
package com.obvator.paylib.paylibnative.ui.screens.invoice

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.bumptech.glide.Glide
import com.obvator.paylib.paylibdesign.views.buttons.CheckedChangeListener
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies
import com.obvator.paylib.paylibnative.ui.common.view.ErrorViewModel
import com.obvator.paylib.paylibnative.ui.databinding.BistroWidgetBinding
import com.obvator.paylib.paylibnative.ui.databinding.CardWidgetBinding
import com.obvator.paylib.paylibnative.ui.databinding.LoyaltyViewBinding
import com.obvator.paylib.paylibnative.ui.databinding.PaylibWidgetMobileBinding
import com.obvator.paylib.paylibnative.ui.databinding.PaylibWidgetSbolpayBinding
import com.obvator.paylib.paylibnative.ui.databinding.PaylibWidgetTinkoffBinding
import com.obvator.paylib.paylibnative.ui.databinding.PaymentWaysSheetBinding
import com.obvator.paylib.paylibnative.ui.databinding.WebPaymentWidgetBinding
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceDetailsViewState
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceVO
import com.obvator.paylib.paylibnative.ui.utils.ext.bindInvoiceHeader
import com.obvator.paylib.paylibnative.ui.utils.ext.setOnClickAction
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayItems.PaymentWayType
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice

/**
 * Has no no-argument constructor, so the system can rebuild it only through a FragmentFactory that
 * supplies these four values.
 */
internal class InvoiceFragment(
    private val viewModelFactory: InternalDiComponent,
    private val common: CommonDependencies,
    private val paymentWaySelector: PaymentWaySelector,
    loggerFactory: PaylibLoggerFactory,
) : Fragment(R.layout.paylib_native_fragment_invoice_details) {

    private val logger = loggerFactory.get("InvoiceFragment")

    /**
     * Built lazily on first use and scoped to this fragment by ViewModelProvider, so the same
     * instance, with its loaded state, comes back after a configuration change.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[InvoiceViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the load only when there is no saved state, so a rebuilt fragment neither fetches
        // again nor tracks the sheet a second time. A missing IS_UPDATE argument counts as false.
        if (savedInstanceState == null) {
            viewModel.loadInvoice(arguments?.getBoolean(IS_UPDATE) ?: false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = PaymentWaysSheetBinding.bind(view)
        binding.closeButton.iconClose.setOnClickAction(viewModel::onCloseClick)
        binding.paymentButton.setOnClickAction(viewModel::onPayClick)
        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is added again on the next onViewCreated.
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { state ->
            binding.invoiceDetails.root.visibility = state.invoiceDetailsVisible.toVisibility()
            binding.invoiceDetails.bindInvoiceHeader(Glide.with(this), state.invoice, state.needToLoadBrandInfo)
            binding.loading.root.visibility = state.loadingViewVisible.toVisibility()
            binding.paymentWays.visibility = state.paymentWaysVisible.toVisibility()
            binding.offerInfoLabel.visibility = state.offerInfoVisible.toVisibility()
            // The button container shows only when the state carries a button. The button is
            // restyled only then, so it keeps its last look while hidden.
            binding.paymentButtonContainer.visibility = (state.paymentButton != null).toVisibility()
            state.paymentButton?.let { showPaymentButton(binding, it) }
        }
        // Every new list drops all rows and builds them again, pairing each way with the invoice
        // the state holds at that moment.
        viewModel.paymentWays.asLiveData().observe(viewLifecycleOwner) { ways ->
            binding.paymentWays.removeAllViews()
            ways.forEach { binding.paymentWays.addView(createPaymentWayView(it, viewModel.state.value.invoice)) }
        }
        paymentWaySelector.selectedPaymentWay().asLiveData().observe(viewLifecycleOwner) { selected ->
            for (index in 0 until binding.paymentWays.childCount) {
                val wayView = binding.paymentWays.getChildAt(index)
                // Rows are matched by the PaymentWayType stored as their tag, so a null selection
                // leaves every row unselected.
                wayView.isSelected = wayView.tag == selected
            }
        }
    }

    /**
     * Picks the text by the action's kind. An amount action joins text and amount, e.g. "Pay" and
     * "250" give "Pay 250", and trim drops the space when one side is empty. A resource action is
     * resolved to its string, an empty state clears the text, and any other kind falls back to the
     * default pay label.
     */
    private fun showPaymentButton(binding: PaymentWaysSheetBinding, button: InvoiceDetailsViewState.PaymentButton) {
        binding.paymentButton.setStyle(button.style)
        binding.paymentButton.setText(
            when (val action = button.action) {
                is ErrorViewModel.AmountButtonState -> "${action.action} ${action.amount}".trim()
                is ErrorViewModel.PaymentActionText -> getString(action.text)
                is ErrorViewModel.EmptyButtonState -> null
                else -> getString(R.string.paylib_native_payment_pay)
            }
        )
    }

    // One row per payment way, built from the way's widget layout; a tap chooses the way.
    private fun createPaymentWayView(paymentWay: PaymentWayType, invoice: InvoiceVO?): View {
        logger.d { "paymentWay $paymentWay" }
        // Each row is a fresh ConstraintLayout with the way's layout inflated into it. Only the
        // card way keeps views that this screen updates later.
        val row = ConstraintLayout(requireContext())
        val inflater = layoutInflater
        when (paymentWay) {
            PaymentWayType.CARD -> bindCardWidget(row, invoice)
            PaymentWayType.SBOLPAY -> PaylibWidgetSbolpayBinding.inflate(inflater, row)
            PaymentWayType.BISTRO -> BistroWidgetBinding.inflate(inflater, row)
            PaymentWayType.TINKOFF -> PaylibWidgetTinkoffBinding.inflate(inflater, row)
            PaymentWayType.MOBILE -> PaylibWidgetMobileBinding.inflate(inflater, row)
            PaymentWayType.WEBPAY -> WebPaymentWidgetBinding.inflate(inflater, row)
        }
        // The selection observer in onViewCreated compares against this tag.
        row.tag = paymentWay
        // The theme's row background tells the chosen way from the others.
        requireContext().withStyledAttributes(attrs = intArrayOf(R.attr.paylib_native_selector_payment_way_res)) { row.background = getDrawable(0) }
        // Sets the starting selection here, since a row built after the selector's last emission
        // would otherwise stay unmarked until the next change.
        row.isSelected = paymentWaySelector.selectedPaymentWay().value == paymentWay
        // Only informs the selector; the row's own marking comes back through the selection
        // observer.
        row.setOnClickAction { paymentWaySelector.selectPaymentWay(paymentWay) }
        return row
    }

    // The card chosen to pay with, a way to choose another one, and the card's loyalty bonuses.
    private fun bindCardWidget(row: ViewGroup, invoice: InvoiceVO?) {
        // The card widget is read through the view model from the payment ways state holder.
        val cardWidget = viewModel.cardWidget
        val column = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // The card line sits above the loyalty block, in a vertical column that fills the row's
        // width.
        row.addView(column, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val card = CardWidgetBinding.inflate(layoutInflater, column)
        val loyalty = LoyaltyViewBinding.inflate(layoutInflater, column)
        card.firstLine.text = invoice?.paymentActionByCard
        card.changePaymentWayView.setOnClickAction(viewModel::onChangeCardClick)
        // Shows the selected card's number; when no card is selected the line is cleared.
        cardWidget.selectedCard.asLiveData().observe(viewLifecycleOwner) { card.secondLine.text = it?.cardNumber }
        // Checkbox changes go straight to the card widget, which owns the loyalty choice.
        loyalty.loyaltyCheckbox.checkedChangeListener = CheckedChangeListener(cardWidget::onLoyaltyCheckedChanged)
        cardWidget.getLoyaltyState().asLiveData().observe(viewLifecycleOwner) { state ->
            loyalty.loyaltyLoading.visibility = state.isLoading.toVisibility()
            loyalty.loyaltyUnavailable.visibility = state.isUnavailable.toVisibility()
            state.loyaltyUnavailableTextRes?.let(loyalty.loyaltyUnavailable::setText)
            loyalty.loyaltyInfo.visibility = state.isInfoAvailable.toVisibility()
            loyalty.loyaltyInfoLabel.text = state.loyaltyInfoText
            // A null choice shows as unchecked.
            loyalty.loyaltyCheckbox.isChecked = state.isLoyaltyChecked == true
        }
        // Runs every time the card row is built, so each rebuild of the rows asks for the default
        // card again.
        cardWidget.selectDefaultCard()
        // Loyalty data is fetched only when the invoice reports it as ready to load; in any other
        // state the rows show what getLoyaltyState already emits.
        if (invoice?.loyaltyInfoState == Invoice.LoyaltyInfoState.READY_TO_LOAD) cardWidget.loadLoyaltyInfo()
    }

    /**
     * GONE rather than INVISIBLE, so hidden parts take no space in the sheet.
     */
    private fun Boolean.toVisibility() = if (this) View.VISIBLE else View.GONE

    companion object {
        /**
         * Argument key read in onCreate; true makes the load fetch the invoice again.
         */
        const val IS_UPDATE = "is_update"
    }
}
