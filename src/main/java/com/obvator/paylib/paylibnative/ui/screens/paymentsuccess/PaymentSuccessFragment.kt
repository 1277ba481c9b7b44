/*
 * Shows a finished payment from the PaymentSuccessFragmentParameters in the arguments. They go to
 * PaymentSuccessViewModel once, and its state then drives the invoice header, the main message and
 * an optional extra line. System back goes to the view model's close.
 */
package com.obvator.paylib.paylibnative.ui.screens.paymentsuccess

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.bumptech.glide.Glide
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies
import com.obvator.paylib.paylibnative.ui.databinding.SuccessScreenBinding
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent
import com.obvator.paylib.paylibnative.ui.utils.ext.addBackPressedCallback
import com.obvator.paylib.paylibnative.ui.utils.ext.bindInvoiceHeader

internal class PaymentSuccessFragment(
    private val viewModelFactory: InternalDiComponent,
    private val common: CommonDependencies,
) : Fragment(R.layout.paylib_native_fragment_payment_success) {

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[PaymentSuccessViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh fragment initializes the view model, so recreation keeps its state;
        // requireNotNull throws when no parameters are passed.
        if (savedInstanceState == null) {
            val parameters = requireNotNull(
                BundleCompat.getParcelable(requireArguments(), PARAMETERS, PaymentSuccessFragmentParameters::class.java)
            )
            viewModel.initialize(
                parameters.isInvoiceDetailsShouldBeShown,
                parameters.paymentReturnCode,
                parameters.paymentVisibleAmountLabel,
                parameters.isSubscription,
                parameters.additionalMessage,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = SuccessScreenBinding.bind(view)
        addBackPressedCallback(viewModel::onCloseClicked)
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { state ->
            binding.invoiceDetails.root.visibility = if (state.invoice != null) View.VISIBLE else View.GONE
            // The header is bound on every state, including one where the invoice is null and the
            // header is hidden.
            binding.invoiceDetails.bindInvoiceHeader(Glide.with(this), state.invoice, state.needToLoadBrandInfo)
            binding.message.setText(state.message)
            // The first element is a string resource and the second is text; nulls are dropped and
            // the rest joined with a space. With both null, the list is empty and the line is
            // hidden.
            val additionalMessage = listOfNotNull(state.additionalMessage?.first?.let(::getString), state.additionalMessage?.second)
            binding.additionalMessage.text = additionalMessage.joinToString(" ")
            binding.additionalMessage.visibility = if (additionalMessage.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        const val PARAMETERS = "payment_success_parameters"
    }
}
