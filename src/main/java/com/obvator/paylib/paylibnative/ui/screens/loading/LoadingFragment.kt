/*
 * Shows an invoice header with a close button while LoadingViewModel creates the purchase. Getting
 * the view model here creates it on the first view, which starts that work. Any later navigation
 * comes from the view model through the router.
 */
package com.obvator.paylib.paylibnative.ui.screens.loading

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies
import com.obvator.paylib.paylibnative.ui.databinding.InvoiceHeaderBinding
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent
import com.obvator.paylib.paylibnative.ui.utils.ext.bindInvoiceHeader
import com.obvator.paylib.paylibnative.ui.utils.ext.setOnClickAction

internal class LoadingFragment(
    private val viewModelFactory: InternalDiComponent,
    private val common: CommonDependencies,
) : Fragment(R.layout.paylib_native_fragment_loading) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this, viewModelFactory)[LoadingViewModel::class.java]
        val binding = InvoiceHeaderBinding.bind(view)
        // Bound once, before any invoice exists; nothing in this screen binds it again.
        binding.invoiceDetails.bindInvoiceHeader(Glide.with(this), null, false)
        binding.closeButton.iconClose.setOnClickAction(viewModel::onCloseClick)
    }
}
