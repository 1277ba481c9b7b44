/*
 * A ViewModelProvider.Factory backed by a map of view-model providers. create finds the provider
 * registered for the requested class through ViewModelProviderMap.getProvider, gets an instance
 * from it, logs it and returns it.
 */
package com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi

import androidx.lifecycle.ViewModel
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.utils.viewmodels.ViewModelProviderMap
import javax.inject.Provider

/**
 * Makes each screen's view model from the provider registered for its class.
 */
internal class RootContainerViewModel(
    viewModels: Map<Class<out ViewModel>, Provider<ViewModel>>,
    loggerFactory: PaylibLoggerFactory,
) : ViewModelProviderMap(viewModels), InternalDiComponent {

    private val logger = loggerFactory.get("RootContainerViewModel")

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = getProvider(modelClass).get()
        logger.d(message = CreateLogMessage(viewModel))
        // The cast is unchecked, so a provider registered under a class must produce that class;
        // otherwise the ClassCastException surfaces at the caller.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
