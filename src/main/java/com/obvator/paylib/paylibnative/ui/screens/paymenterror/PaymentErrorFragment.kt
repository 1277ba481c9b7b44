/*
 * Shows a payment error from the PaymentErrorFragmentParameters in the arguments. It hands them to
 * PaymentErrorViewModel and builds the title, message and buttons from them. The action button
 * goes to the view model's primary action, and cancel and system back go to its close. The state
 * flow shows the trace id.
 */
package com.obvator.paylib.paylibnative.ui.screens.paymenterror

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies
import com.obvator.paylib.paylibnative.ui.common.view.ErrorViewModel
import com.obvator.paylib.paylibnative.ui.databinding.ErrorScreenBinding
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent
import com.obvator.paylib.paylibnative.ui.utils.ext.addBackPressedCallback
import com.obvator.paylib.paylibnative.ui.utils.ext.setOnClickAction

internal class PaymentErrorFragment(
    private val viewModelFactory: InternalDiComponent,
    private val common: CommonDependencies,
) : Fragment(R.layout.paylib_native_fragment_payment_error) {

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[PaymentErrorViewModel::class.java] }

    /**
     * Read once from the arguments; requireNotNull throws if they are missing.
     */
    private val parameters by lazy {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), PARAMETERS, PaymentErrorFragmentParameters::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including one after recreation.
        viewModel.handleParameters(parameters)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ErrorScreenBinding.bind(view)
        // Without a title, the layout's own title stays.
        parameters.errorTitle?.let { binding.title.setText(it.title) }
        // A library text, when present, wins over the message; if both are null, the text is
        // empty.
        binding.errorMessage.text = when (val message = parameters.errorMessage) {
            is PaymentErrorState.MessageErrorState -> message.message
            is PaymentErrorState.ErrorContentState -> message.messageResId?.let(::getString) ?: message.message
        }
        // Only an action that may help is offered: trying again, or another way to pay.
        val kind = parameters.errorAction.kind
        // Every other kind of button hides the action.
        binding.actionButton.visibility =
            if (kind == ErrorViewModel.DefaultButtonState || kind == ErrorViewModel.ErrorButtonState.BACK) View.VISIBLE else View.GONE
        // BACK relabels the action; DefaultButtonState keeps the layout's label.
        if (kind == ErrorViewModel.ErrorButtonState.BACK) {
            binding.actionButton.setText(getString(R.string.paylib_native_payment_select_another_pay_method))
        }
        // The parameters decide whether cancelling is offered.
        binding.cancelButton.visibility = if (parameters.errorCancellationAvailable) View.VISIBLE else View.GONE
        binding.backButton.root.visibility = View.GONE
        binding.actionButton.setOnClickAction(viewModel::onPrimaryActionClick)
        binding.cancelButton.setOnClickAction(viewModel::onCloseClick)
        addBackPressedCallback(viewModel::onCloseClick)
        // The trace id text is set even when it is hidden.
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { state ->
            binding.traceIdView.text = state.traceId
            binding.traceIdView.visibility = if (state.isTraceIdVisible) View.VISIBLE else View.GONE
        }
    }

    companion object {
        const val PARAMETERS = "payment_error_parameters"
    }
}
