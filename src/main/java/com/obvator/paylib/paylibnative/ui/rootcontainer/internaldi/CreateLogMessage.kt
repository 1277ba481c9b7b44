package com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi

import androidx.lifecycle.ViewModel
import com.obvator.paylib.paylibnative.ui.utils.describe

/**
 * Builds the log message for a created view model.
 *
 * @param viewModel created view model
 */
internal class CreateLogMessage(
    private val viewModel: ViewModel
) : () -> String {

    /**
     * Built lazily, so describe() only runs when the message is actually logged.
     */
    override fun invoke(): String {
        return "create: got ${viewModel.describe()}"
    }
}
