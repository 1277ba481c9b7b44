package com.obvator.paylib.paylibnative.ui.common

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags

/**
 * What every screen of the sheet is given besides its view model.
 */
internal class CommonDependencies(
    val config: FeatureFlags,
    val loggerFactory: PaylibLoggerFactory,
)
