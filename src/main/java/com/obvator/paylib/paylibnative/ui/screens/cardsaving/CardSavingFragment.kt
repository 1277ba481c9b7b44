/*
 * Shows the save card question. The action button answers yes and the cancel button answers no,
 * both through onAnswer, and the system back press calls onBackClick. Nothing is observed here.
 * The bound reference for back reads the lazy view model, so it is created during onViewCreated
 * with InternalDiComponent as its factory.
 */
package com.obvator.paylib.paylibnative.ui.screens.cardsaving

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies
import com.obvator.paylib.paylibnative.ui.databinding.ConfirmationBinding
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent
import com.obvator.paylib.paylibnative.ui.utils.ext.addBackPressedCallback
import com.obvator.paylib.paylibnative.ui.utils.ext.setOnClickAction

internal class CardSavingFragment(
    private val viewModelFactory: InternalDiComponent,
    private val common: CommonDependencies,
) : Fragment(R.layout.paylib_native_fragment_card_saving) {

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[CardSavingViewModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ConfirmationBinding.bind(view)
        binding.actionButton.setOnClickAction { viewModel.onAnswer(true) }
        binding.cancelButton.setOnClickAction { viewModel.onAnswer(false) }
        addBackPressedCallback(viewModel::onBackClick)
    }
}
