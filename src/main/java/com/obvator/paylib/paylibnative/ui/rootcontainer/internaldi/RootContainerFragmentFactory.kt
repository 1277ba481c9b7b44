package com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Provider

/**
 * Makes the sheet's screens from their providers; any other fragment the usual way.
 */
internal class RootContainerFragmentFactory(
    private val fragments: Map<Class<out Fragment>, Provider<Fragment>>,
) : FragmentFactory() {
    /**
     * A class with no provider falls back to the default instantiate, which needs a no-arg
     * constructor.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        fragments[loadFragmentClass(classLoader, className)]?.get() ?: super.instantiate(classLoader, className)
}
