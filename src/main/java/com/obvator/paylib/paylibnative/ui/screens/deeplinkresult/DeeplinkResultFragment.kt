package com.obvator.paylib.paylibnative.ui.screens.deeplinkresult

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.bumptech.glide.Glide
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies
import com.obvator.paylib.paylibnative.ui.databinding.InvoiceCancelBinding
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent
import com.obvator.paylib.paylibnative.ui.utils.ext.addBackPressedCallback
import com.obvator.paylib.paylibnative.ui.utils.ext.bindInvoiceHeader
import com.obvator.paylib.paylibnative.ui.utils.ext.setOnClickAction

/**
 * Waits for the app the payment went to; once back, the launch tells how it ended.
 */
internal class DeeplinkResultFragment(
    private val viewModelFactory: InternalDiComponent,
    private val common: CommonDependencies,
    loggerFactory: PaylibLoggerFactory,
) : Fragment(R.layout.paylib_native_fragment_deeplink_result) {

    /**
     * The tag is fixed at construction, so every message from this fragment carries the same tag.
     */
    private val logger = loggerFactory.get("DeeplinkResultFragment")

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[DeeplinkResultViewModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = InvoiceCancelBinding.bind(view)
        // The close button and system back take the same path.
        binding.cancelButton.setOnClickAction(viewModel::onCloseClicked)
        addBackPressedCallback(viewModel::onCloseClicked)
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { state ->
            binding.invoiceDetails.bindInvoiceHeader(Glide.with(this), state.invoice, state.isWebViewDisabled)
            binding.loading.loadingUserMessage.text = state.userMessage
        }
    }

    // Set when the screen is opened to check again, and once it has been left for the payment app.
    private var manualUpdate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key gives false, so the first onResume is not treated as a manual
        // update.
        manualUpdate = arguments?.getBoolean(MANUAL_UPDATE) == true
    }

    /**
     * Shown first, the screen reads how the launch stands; back from the payment app, or opened to
     * check again, it asks the backend how the payment ended.
     */
    override fun onResume() {
        super.onResume()
        logger.d { "onResume" }
        viewModel.refresh(manualUpdate)
    }

    override fun onPause() {
        // The view model hears of the pause before the flag flips. Every later onResume in this
        // fragment instance then calls refresh(true).
        viewModel.onViewPaused()
        manualUpdate = true
        super.onPause()
    }

    companion object {
        /**
         * Bundle key read in onCreate; the caller sets it to open the screen as a check-again.
         */
        const val MANUAL_UPDATE = "manual_update"
    }
}
