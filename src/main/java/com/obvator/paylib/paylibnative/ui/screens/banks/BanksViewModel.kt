/*
 * Loads the bank apps once and lets the user pick one. init fetches them on the view model scope,
 * reports those without a label to analytics, and publishes the labelled ones with loading
 * switched off. onBankClick tracks the choice and follows the results of opening the app, updating
 * the state and routing as they arrive. Back goes through the router; close first reports
 * CLOSED_BY_USER and then closes the sheet.
 */
package com.obvator.paylib.paylibnative.ui.screens.banks

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.obvator.paylib.paylibdomain.api.sbp.interactors.BankApp
import com.obvator.paylib.paylibdomain.api.sbp.interactors.BanksInteractor
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsEvent
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker
import com.obvator.paylib.paylibnative.ui.common.ErrorType
import com.obvator.paylib.paylibnative.ui.common.viewmodel.BaseViewModel
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags
import com.obvator.paylib.paylibnative.ui.core.interactors.sbp.OpenBankAppInteractor
import com.obvator.paylib.paylibnative.ui.core.interactors.sbp.OpenBankAppResult
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.routing.ResultRouteType
import com.obvator.paylib.paylibnative.ui.screens.payment.showError
import kotlinx.coroutines.launch

/**
 * isLoading starts as true. It turns false once the list loads or an open error arrives, and a
 * Loading result turns it back on.
 */
internal data class BanksViewState(val banks: List<BankApp>, val isLoading: Boolean)

/**
 * The bank apps on the device that pay by SBP; the chosen one is opened with the invoice's SBP
 * link, and the sheet waits for it to come back.
 */
@Suppress("LongParameterList")
internal class BanksViewModel(
    private val analytics: AnalyticsTracker,
    config: FeatureFlags,
    context: Context,
    interactor: BanksInteractor,
    private val sbpInteractor: OpenBankAppInteractor,
    private val finishCodeReceiver: FinishCodeReceiver,
    private val router: InternalPaylibRouter,
    loggerFactory: PaylibLoggerFactory,
) : BaseViewModel<BanksViewState>() {

    private val logger = loggerFactory.get("BanksViewModel")

    override fun createInitialState() = BanksViewState(emptyList(), true)

    init {
        viewModelScope.launch {
            // A null label marks an entry as missed. For example, three apps with one null label
            // give two shown rows and one package name sent to analytics.
            val (installed, missed) = interactor.getBankApps().partition { it.label != null }
            if (missed.isNotEmpty()) analytics.track(AnalyticsEvent.PaySheetPaymentSBPMissedPackages(missed.map { it.packageName }))
            // The list and the end of loading are published in one state change.
            reduceState { copy(banks = installed, isLoading = false) }
        }
    }

    /**
     * The bank app is asked by the SBP link with its package name as the link's scheme.
     */
    fun onBankClick(bank: BankApp) {
        // The event carries the chosen label (empty when null), its package, and the package names
        // of all banks listed when the click happens.
        analytics.track(
            AnalyticsEvent.PaySheetPaymentSBP(bank.label.orEmpty(), bank.packageName, mutableState.value.banks.map { it.packageName })
        )
        launchCollect(sbpInteractor.openBankApp(bank.packageName)) { result ->
            logger.d { "openBankApp: $result" }
            when (result) {
                // Loading is not switched off again on Success; the router moves on to the
                // deeplink result screen instead.
                OpenBankAppResult.Loading -> reduceState { copy(isLoading = true) }
                OpenBankAppResult.Success -> {
                    analytics.track(AnalyticsEvent.PaySheetPaymentSBPOpened)
                    router.openDeeplinkResultScreen()
                }
                is OpenBankAppResult.Error -> {
                    // Loading is switched off before the error is routed, so the list is usable
                    // again when the user comes back to it.
                    reduceState { copy(isLoading = false) }
                    router.showError(result.error, ResultRouteType.NONE)
                }
                OpenBankAppResult.Idle -> Unit
            }
        }
    }

    fun onBackClick() = router.back()

    fun onCloseClick() {
        // The finish code is reported before the sheet closes.
        finishCodeReceiver.onFinish(ErrorType.CLOSED_BY_USER)
        router.close()
    }
}
