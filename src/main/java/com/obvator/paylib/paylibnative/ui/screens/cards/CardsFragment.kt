/*
 * Shows the saved cards under the invoice header. onViewCreated sends a tapped row's card to
 * selectCard and the add card button to onAddCardClicked. Both the back icon and the system back
 * press go to openInvoiceDetails instead of the previous screen. Each observed state redraws the
 * header, the add button's text and visibility, and the rows with their selected marks.
 */
package com.obvator.paylib.paylibnative.ui.screens.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies
import com.obvator.paylib.paylibnative.ui.databinding.CardSelectionSheetBinding
import com.obvator.paylib.paylibnative.ui.databinding.PaylibCardBinding
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent
import com.obvator.paylib.paylibnative.ui.screens.cards.viewobjects.CardListItem
import com.obvator.paylib.paylibnative.ui.utils.ext.addBackPressedCallback
import com.obvator.paylib.paylibnative.ui.utils.ext.bindInvoiceHeader
import com.obvator.paylib.paylibnative.ui.utils.ext.setOnClickAction

internal class CardsFragment(
    private val viewModelFactory: InternalDiComponent,
    private val common: CommonDependencies,
) : Fragment(R.layout.paylib_native_fragment_cards) {

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[CardsViewModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = CardSelectionSheetBinding.bind(view)
        // The adapter returns the whole row, but only its card reaches the view model; the row's
        // isSelected flag is not passed on.
        val adapter = CardsAdapter { viewModel.selectCard(it.card) }
        binding.cardsList.layoutManager = LinearLayoutManager(requireContext())
        binding.cardsList.adapter = adapter
        binding.addCardButton.setOnClickAction(viewModel::onAddCardClicked)
        binding.cardSelectionBack.iconBack.setOnClickAction(viewModel::openInvoiceDetails)
        // The bound reference reads the lazy view model, so it is created during onViewCreated.
        addBackPressedCallback(viewModel::openInvoiceDetails)
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { state ->
            binding.invoiceDetails.bindInvoiceHeader(Glide.with(this), state.invoice, state.isWebViewDisabled)
            // addCardButtonTextRes is a string resource id, resolved again for each state.
            binding.addCardButton.setText(getString(state.addCardButtonTextRes))
            binding.addCardButton.visibility = if (state.hasNewCardPaymentWay) View.VISIBLE else View.GONE
            adapter.items = state.cardItems
        }
    }

    private class CardsAdapter(private val onClick: (CardListItem) -> Unit) : RecyclerView.Adapter<CardHolder>() {
        var items: List<CardListItem> = emptyList()
            set(value) {
                field = value
                // Every new list redraws all rows, with no diffing.
                @Suppress("NotifyDataSetChanged")
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CardHolder(
            PaylibCardBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.paylib_native_card_item_view, parent, false))
        )

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: CardHolder, position: Int) {
            val item = items[position]
            holder.binding.name.text = item.card.info
            holder.binding.description.text = item.card.bankName
            // The row view's selected state carries the selection, so the item's state-based
            // drawables can mark the chosen card.
            holder.itemView.isSelected = item.isSelected
            holder.itemView.setOnClickAction { onClick(item) }
        }
    }

    private class CardHolder(val binding: PaylibCardBinding) : RecyclerView.ViewHolder(binding.root)
}
