/*
 * openProduct wraps the product fields in ProductParams and gives the interactor a started
 * launcher state together with the result callback. It then puts a component from the provider
 * into the shared holder, and only after that starts PaylibNativeActivity. The launch request and
 * the component are therefore both in place before the activity start is requested.
 */
package com.obvator.paylib.paylibnative.ui.routing

import android.content.Context
import android.content.Intent
import com.obvator.paylib.paylibnative.api.entity.PaylibResult
import com.obvator.paylib.paylibnative.api.presentation.PaylibNativeRouter
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherInteractor
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherState
import com.obvator.paylib.paylibnative.ui.rootcontainer.PaylibNativeActivity
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.RootContainerComponent
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.RootContainerHolder
import javax.inject.Provider

/**
 * Starts a launch: the launcher takes its request, a new sheet graph is made for it and the sheet's
 * activity is opened over the current one.
 */
internal class PaylibNativeRouterImpl(
    private val context: Context,
    private val launcherInteractor: LauncherInteractor,
    private val rootContainerComponent: Provider<RootContainerComponent>,
) : PaylibNativeRouter {

    override fun openProduct(
        productId: String,
        orderId: String?,
        quantity: Int?,
        developerPayload: String?,
        onResult: (PaylibResult) -> Unit,
    ) {
        val productParams = LauncherState.ProductParams(productId, orderId, quantity, developerPayload)
        // The caller's onResult goes to the launcher together with the started state; this router
        // keeps no reference to it.
        launcherInteractor.launch(LauncherState.LauncherStepGroup.LauncherStepStarted(productParams), onResult)
        // Replaces whatever the shared holder held with the component the provider gives now.
        RootContainerHolder.component = rootContainerComponent.get()
        // FLAG_ACTIVITY_NEW_TASK is what Android requires to start an activity from a Context that
        // is not an Activity, such as the application context.
        context.startActivity(Intent(context, PaylibNativeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
