/*
 * Looks up ViewModel providers by class and fails fast when none is registered.
 */
package com.obvator.paylib.paylibnative.ui.utils.viewmodels

import androidx.lifecycle.ViewModel
import javax.inject.Provider

internal abstract class ViewModelProviderMap(
    withoutArgs: Map<Class<out ViewModel>, Provider<ViewModel>>,
    withAssisted: Map<Class<out ViewModel>, Provider<Any>> = emptyMap()
) {

    private val providers = withoutArgs

    private val assistedProviders = withAssisted

    /**
     * Throws IllegalStateException naming the class when it is absent; only the withoutArgs map is
     * searched.
     */
    fun getProvider(clazz: Class<out ViewModel>): Provider<ViewModel> {
        return providers[clazz] ?: throw IllegalStateException(
            "There is no ViewModel provider for ${clazz.simpleName}"
        )
    }
}
