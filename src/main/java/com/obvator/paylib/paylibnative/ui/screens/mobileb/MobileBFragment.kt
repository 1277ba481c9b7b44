/*
 * Formats what is typed in the phone field as +7 (XXX) XXX-XX-XX and passes each settled value to
 * MobileBViewModel. The continue button sends the field's text, and both the back icon and system
 * back return to the invoice details. The view model's state flow drives the disclaimer, the error
 * line, the continue button and the loading overlay.
 */
package com.obvator.paylib.paylibnative.ui.screens.mobileb

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies
import com.obvator.paylib.paylibnative.ui.databinding.PhoneInputBinding
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent
import com.obvator.paylib.paylibnative.ui.utils.ext.addBackPressedCallback
import com.obvator.paylib.paylibnative.ui.utils.ext.setOnClickAction

internal class MobileBFragment(
    private val viewModelFactory: InternalDiComponent,
    private val common: CommonDependencies,
) : Fragment(R.layout.paylib_native_fragment_mobileb) {

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[MobileBViewModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = PhoneInputBinding.bind(view)
        binding.closeButton.root.visibility = View.GONE
        // When formatting changes the text, the field is rewritten and the watcher fires again;
        // formatting its own output gives the same string, so the second pass reports the value.
        // Example: typing 9 into an empty field gives +7 (9, which is set; the next pass sees +7
        // (9 unchanged and reports it.
        binding.phoneInput.doAfterTextChanged { text ->
            val phone = formatPhone(text.toString())
            if (phone != text.toString()) {
                binding.phoneInput.setText(phone)
                // Puts the cursor after the last character, past any separators just inserted.
                binding.phoneInput.setSelection(phone.length)
            } else {
                viewModel.onPhoneInputChanged(phone)
            }
        }
        // An empty string passes formatPhone unchanged, so the model receives an empty value;
        // backspacing down to +7 ( only formats back to +7.
        binding.clearButton.setOnClickAction { binding.phoneInput.setText("") }
        binding.continueButton.setOnClickAction { viewModel.submitPhoneNumber(binding.phoneInput.text.toString()) }
        binding.backButton.iconBack.setOnClickAction(viewModel::openInvoiceDetails)
        addBackPressedCallback(viewModel::openInvoiceDetails)
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { state ->
            binding.phoneDisclaimer.text = state.disclaimerText
            binding.phoneError.text = state.errorText
            binding.phoneError.visibility = if (state.errorText != null) View.VISIBLE else View.GONE
            binding.continueButton.isEnabled = state.isContinueAvailable
            binding.loading.root.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * The digits typed, as +7 (XXX) XXX-XX-XX; a whole number is 18 characters long.
     */
    private fun formatPhone(input: String): String {
        // Without this early return, a cleared field would be refilled with +7.
        if (input.isEmpty()) return input
        val phone = StringBuilder("+7")
        // Only one leading 7 is dropped, since +7 is already written, and digits past the tenth
        // are discarded; separators go before digits 0, 3, 6 and 8.
        input.filter(Char::isDigit).removePrefix("7").take(10).forEachIndexed { index, digit ->
            when (index) {
                0 -> phone.append(" (")
                3 -> phone.append(") ")
                6, 8 -> phone.append('-')
            }
            phone.append(digit)
        }
        return phone.toString()
    }
}
