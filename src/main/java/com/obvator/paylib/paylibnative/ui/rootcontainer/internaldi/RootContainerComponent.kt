/*
 * What PaylibNativeActivity reads from one launch's graph: its screen host, launcher, flags,
 * fragment factory and routers. RootContainerHolder keeps one instance while a launch is under
 * way, and the activity compares it by identity when it is destroyed to decide whether to report
 * the close.
 */
package com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi

import androidx.fragment.app.FragmentFactory
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.api.presentation.PaylibHostRouter
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherInteractor
import com.obvator.paylib.paylibnative.ui.rootcontainer.RootContainerHost
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter

/**
 * The object graph of one launch of the sheet.
 */
internal interface RootContainerComponent {
    val rootContainer: RootContainerHost
    val launcherInteractor: LauncherInteractor
    /**
     * The activity reads its theme, handle and start-expanded settings from here.
     */
    val config: FeatureFlags
    val commonHelper: CommonDependencies
    val fragmentFactory: FragmentFactory
    val internalRouter: InternalPaylibRouter
    /**
     * Nullable, so a launch may have no host router.
     */
    val hostRouter: PaylibHostRouter?
    val loggerFactory: PaylibLoggerFactory
}
