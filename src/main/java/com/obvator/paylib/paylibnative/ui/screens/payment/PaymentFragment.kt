/*
 * A screen that only shows a loading view while PaymentViewModel pays; system back closes the
 * flow.
 */
package com.obvator.paylib.paylibnative.ui.screens.payment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent
import com.obvator.paylib.paylibnative.ui.utils.ext.addBackPressedCallback

internal class PaymentFragment(
    private val viewModelFactory: InternalDiComponent,
    private val common: CommonDependencies,
) : Fragment(R.layout.paylib_native_fragment_payment) {

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[PaymentViewModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Adds the loading layout as a child of the fragment's root, which must be a ViewGroup or
        // the cast throws.
        layoutInflater.inflate(R.layout.paylib_native_view_loading_with_user_message, view as ViewGroup, true)
        addBackPressedCallback(viewModel::onCloseClick)
        // The title is passed on to the device authentication prompt.
        viewModel.pay(getString(R.string.paylib_native_payment_card_device_auth_prompt_title))
    }
}
