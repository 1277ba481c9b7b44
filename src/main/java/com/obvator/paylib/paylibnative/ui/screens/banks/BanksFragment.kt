/*
 * Shows the list of bank apps. onViewCreated binds the sheet layout and wires an adapter whose row
 * clicks go to the view model's onBankClick. Both the back icon and the system back press go to
 * onBackClick. The view model's state is observed for the view's lifetime, and each state sets the
 * loading view, the empty message and the adapter's list.
 */
package com.obvator.paylib.paylibnative.ui.screens.banks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvator.paylib.paylibdomain.api.sbp.interactors.BankApp
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies
import com.obvator.paylib.paylibnative.ui.databinding.PaylibBankItemBinding
import com.obvator.paylib.paylibnative.ui.databinding.PaylibBankSheetBinding
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent
import com.obvator.paylib.paylibnative.ui.utils.ext.addBackPressedCallback
import com.obvator.paylib.paylibnative.ui.utils.ext.setOnClickAction

internal class BanksFragment(
    private val viewModelFactory: InternalDiComponent,
    private val common: CommonDependencies,
) : Fragment(R.layout.paylib_native_fragment_banks) {

    /**
     * The view model is fetched with InternalDiComponent as its factory. ViewModelProvider returns
     * the instance already kept in this fragment's store, so the same one serves a recreated view.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[BanksViewModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = PaylibBankSheetBinding.bind(view)
        // The bound reference reads the lazy view model here, so it is created during
        // onViewCreated.
        val adapter = BanksAdapter(viewModel::onBankClick)
        binding.banksRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.banksRecyclerView.adapter = adapter
        binding.backButton.iconBack.setOnClickAction(viewModel::onBackClick)
        addBackPressedCallback(viewModel::onBackClick)
        // asLiveData with viewLifecycleOwner stops updates when the view is destroyed and gives a
        // new view the latest state.
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { state ->
            binding.loading.root.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            // The empty message shows only after loading ends with no banks. For example,
            // isLoading false with an empty list shows it; isLoading true shows only the loading
            // view.
            binding.noAppsView.visibility = if (!state.isLoading && state.banks.isEmpty()) View.VISIBLE else View.GONE
            adapter.banks = state.banks
        }
    }

    private class BanksAdapter(private val onClick: (BankApp) -> Unit) : RecyclerView.Adapter<BankHolder>() {
        var banks: List<BankApp> = emptyList()
            set(value) {
                field = value
                // Every new list redraws all rows, with no diffing.
                @Suppress("NotifyDataSetChanged")
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BankHolder(
            PaylibBankItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun getItemCount() = banks.size

        override fun onBindViewHolder(holder: BankHolder, position: Int) {
            val bank = banks[position]
            holder.binding.titleView.text = bank.label
            holder.binding.iconView.setImageDrawable(
                runCatching { holder.itemView.context.packageManager.getApplicationIcon(bank.packageName) }.getOrNull()
            )
            // The listener is set again on every bind and captures this row's bank, so a recycled
            // row reports the bank it now shows.
            holder.itemView.setOnClickAction { onClick(bank) }
        }
    }

    private class BankHolder(val binding: PaylibBankItemBinding) : RecyclerView.ViewHolder(binding.root)
}
