package com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi

import androidx.lifecycle.ViewModelProvider

/**
 * Makes the view models of the sheet's screens.
 */
internal interface InternalDiComponent : ViewModelProvider.Factory
