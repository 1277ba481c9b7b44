package com.obvator.paylib.paylibnative.ui.screens.cardsaving

import androidx.lifecycle.ViewModel
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsEvent
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.screens.webpayment.viewobjects.WebScreenStartParams

/**
 * Asks whether the new card is to be saved, then goes on to the web payment form.
 */
internal class CardSavingViewModel(
    private val router: InternalPaylibRouter,
    private val analytics: AnalyticsTracker,
) : ViewModel() {

    /**
     * The choice is tracked before navigating. Web payment always opens with back enabled and
     * carries the choice in isCardShouldBeSaved.
     */
    fun onAnswer(isCardShouldBeSaved: Boolean) {
        analytics.track(AnalyticsEvent.PaySheetSaveCardSelected(isCardShouldBeSaved))
        router.pushWebPaymentScreen(WebScreenStartParams(isCardShouldBeSaved = isCardShouldBeSaved, isBackEnabled = true))
    }

    /**
     * Leaves without an answer, so nothing is tracked.
     */
    fun onBackClick() = router.back()
}
