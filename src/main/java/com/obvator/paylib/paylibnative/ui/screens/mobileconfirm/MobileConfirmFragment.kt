/*
 * Shows the SMS code entry, starts MobileConfirmViewModel from the SmsConfirmViewObject in the
 * arguments, and forwards typing, clearing, resend and close to it. Each edit of the field reaches
 * onCodeChanged, which verifies once the code has the required length. The state flow fills the
 * description with the phone number and switches between the resend countdown and the resend link.
 */
package com.obvator.paylib.paylibnative.ui.screens.mobileconfirm

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies
import com.obvator.paylib.paylibnative.ui.databinding.SmsCodeBinding
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent
import com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.viewobjects.SmsConfirmViewObject
import com.obvator.paylib.paylibnative.ui.utils.ext.addBackPressedCallback
import com.obvator.paylib.paylibnative.ui.utils.ext.setOnClickAction

internal class MobileConfirmFragment(
    private val viewModelFactory: InternalDiComponent,
    private val common: CommonDependencies,
) : Fragment(R.layout.paylib_native_fragment_mobile_confirmation) {

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[MobileConfirmViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Runs only for a fresh fragment, so a recreated one does not reset the running
            // countdown. requireNotNull throws when the arguments hold no SmsConfirmViewObject
            // under CONFIRM.
            viewModel.start(requireNotNull(BundleCompat.getParcelable(requireArguments(), CONFIRM, SmsConfirmViewObject::class.java)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = SmsCodeBinding.bind(view)
        // The code is not kept for a screen that comes back, so none is sent that nobody typed.
        binding.smsCodeInput.isSaveEnabled = false
        binding.smsCodeInput.doAfterTextChanged { viewModel.onCodeChanged(it.toString()) }
        binding.clearSms.setOnClickAction { binding.smsCodeInput.setText("") }
        // Goes through the same length check as typing, so only a code of the full length is
        // verified.
        binding.continueButton.setOnClickAction { viewModel.onCodeChanged(binding.smsCodeInput.text.toString()) }
        binding.smsResend.setOnClickAction(viewModel::onResendClick)
        binding.closeButton.iconClose.setOnClickAction(viewModel::onCloseClick)
        addBackPressedCallback(viewModel::onCloseClick)
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { state ->
            binding.smsDescription.text = getString(R.string.paylib_native_enter_code_sent_on, state.phoneNumber)
            binding.smsError.text = state.errorText
            binding.smsError.visibility = if (state.errorText != null) View.VISIBLE else View.GONE
            // Minutes and zero-padded seconds: 75 seconds shows 1:15, and 5 shows 0:05.
            binding.smsTimer.text = getString(R.string.paylib_native_resend_code_after, "%d:%02d".format(state.secondsToResend / 60, state.secondsToResend % 60))
            // Exactly one of the timer and the resend link is visible: the timer while seconds
            // remain, the link at zero.
            binding.smsTimer.visibility = if (state.secondsToResend > 0) View.VISIBLE else View.GONE
            binding.smsResend.visibility = if (state.secondsToResend > 0) View.GONE else View.VISIBLE
            binding.loading.root.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Arguments key under which the SmsConfirmViewObject is passed in.
         */
        const val CONFIRM = "sms_confirm"
    }
}
