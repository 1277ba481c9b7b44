/*
 * Shows the invoice header with a close button and an update button, each wired to
 * ManualUpdateViewModel. The header is bound again on each state emission while the view exists.
 */
package com.obvator.paylib.paylibnative.ui.screens.manualupdate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.bumptech.glide.Glide
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies
import com.obvator.paylib.paylibnative.ui.databinding.UpdateButtonsBinding
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent
import com.obvator.paylib.paylibnative.ui.utils.ext.bindInvoiceHeader
import com.obvator.paylib.paylibnative.ui.utils.ext.setOnClickAction

internal class ManualUpdateFragment(
    private val viewModelFactory: InternalDiComponent,
    private val common: CommonDependencies,
) : Fragment(R.layout.paylib_native_fragment_manual_update) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the same view model comes back when the view is rebuilt.
        val viewModel = ViewModelProvider(this, viewModelFactory)[ManualUpdateViewModel::class.java]
        val binding = UpdateButtonsBinding.bind(view)
        binding.closeButton.iconClose.setOnClickAction(viewModel::onCloseClick)
        binding.updateButton.setOnClickAction(viewModel::onUpdateDetailsClick)
        // Observed through viewLifecycleOwner, so the header stops being bound again once the view
        // is destroyed.
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { state ->
            binding.invoiceDetails.bindInvoiceHeader(Glide.with(this), state.invoice, state.needToLoadBrandInfo)
        }
    }
}
