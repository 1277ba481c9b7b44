/*
 * Sealed state that is either empty or carries a host router instance.
 */
package com.obvator.paylib.paylibnative.ui.config

import com.obvator.paylib.paylibnative.api.presentation.PaylibHostRouter

internal sealed class ConfigState {

    object Empty : ConfigState()

    class HostRouterConfig(val hostRouter: PaylibHostRouter) : ConfigState()

}
