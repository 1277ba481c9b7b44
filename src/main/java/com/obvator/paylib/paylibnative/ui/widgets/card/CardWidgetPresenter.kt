/*
 * Presenter behind the card payment way. It mirrors the holder's selected card and derives the
 * loyalty view state from the invoice details, that card and the bonus switch, all collected
 * eagerly in one MainScope from construction on. On pay it either pays the card's bonus maximum or
 * selects the card, then opens the payment screen.
 */
package com.obvator.paylib.paylibnative.ui.widgets.card

import com.obvator.paylib.paylibdomain.api.cards.CardsHolder
import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsEvent
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardRadioButtonState
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardVO
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardWidgetStateVO
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.LoyaltyStateVO
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.mappers.LoyaltyStateMapper
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayWidget
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentOperation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Paying with a saved card: the card chosen on the sheet, with its loyalty bonuses when they are
 * offered and switched on.
 */
@Suppress("LongParameterList")
internal class CardWidgetPresenter(
    private val model: PaymentModel,
    private val router: InternalPaylibRouter,
    private val analytics: AnalyticsTracker,
    dispatchers: CoroutineDispatchers,
    loyaltyStateMapper: LoyaltyStateMapper,
    paymentWaySelector: PaymentWaySelector,
    private val cardRadioButtonState: CardRadioButtonState,
    private val cardsHolder: CardsHolder,
) : CardViewModel, PaymentWayWidget {

    private val scope = MainScope()

    // Bumped when the loyalty switch changes; its value lives in cardRadioButtonState.
    private val loyaltySwitches = MutableStateFlow(0)

    private val widgetState = MutableStateFlow(CardWidgetStateVO(cardRadioButtonState.radioBtnActive))

    /**
     * Null when the holder has no card selected.
     */
    override val selectedCard: StateFlow<CardVO?> = cardsHolder.selectedCard
        .map { card -> card?.let { CardVO(it.id, it.info, it.image, it.bankName) } }
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Emits LoyaltyStateVO() until all three sources have a value. The counter's value is ignored;
     * each bump only reruns the mapper, which reads the switch directly. Example: switching on
     * sets radioBtnActive to true and the counter from 0 to 1, so the mapper runs again with true.
     */
    private val loyaltyState = combine(model.invoiceDetails, cardsHolder.selectedCard, loyaltySwitches) { invoice, card, _ ->
        loyaltyStateMapper.map(invoice.loyaltyInfoState, card, cardRadioButtonState.radioBtnActive)
    }.stateIn(scope, SharingStarted.Eagerly, LoyaltyStateVO())

    /**
     * An invoice without saved cards makes this way unavailable.
     */
    fun isValidInvoice(invoice: Invoice) = invoice.cards.isNotEmpty()

    override suspend fun isAvailable(invoice: Invoice) = isValidInvoice(invoice)

    override fun selectDefaultCard() {
        // Keeps an existing choice; only when nothing is selected are the invoice's cards handed
        // over, after invoiceDetails first emits.
        scope.launch {
            if (cardsHolder.selectedCard.first() == null) cardsHolder.updateCardsList(model.invoiceDetails.first().cards)
        }
    }

    override fun onRetryClick() = loadLoyaltyInfo()

    override fun getCardWidgetState(): StateFlow<CardWidgetStateVO> = widgetState

    override fun loadLoyaltyInfo() {
        // Collecting runs the fetch; the values are dropped, and loyaltyState updates only when
        // one of its sources emits.
        scope.launch { model.fetchAllInvoiceDetails().collect {} }
    }

    override fun getLoyaltyState(): StateFlow<LoyaltyStateVO> = loyaltyState

    fun onLoyaltyCheckedChanged(isChecked: Boolean) {
        // Written before the counter bump, which makes the mapper read this value.
        cardRadioButtonState.radioBtnActive = isChecked
        widgetState.value = CardWidgetStateVO(isChecked)
        // Always a new value, so combine reruns even when the same state is set twice.
        loyaltySwitches.value++
    }

    /**
     * With the bonuses switched on, the card pays as much of the invoice with them as they allow.
     */
    override fun pay() {
        // Tracked first, even if no card turns up and nothing follows.
        analytics.track(AnalyticsEvent.PaySheetPaymentStarted)
        scope.launch {
            if (cardsHolder.selectedCard.first() == null) cardsHolder.updateCardsList(model.invoiceDetails.first().cards)
            val card = cardsHolder.selectedCard.first() ?: return@launch
            // Null counts as off.
            if (loyaltyState.value.isLoyaltyChecked == true) {
                // One operation for the chosen card, capped at its bonus maximum; a card without
                // loyalty data passes a null amount.
                model.selectPayWithLoyalty(listOf(PaymentOperation(card.id, card.loyalty?.maxAmount)))
            } else {
                cardsHolder.selectCard(card.id)
            }
            router.pushPaymentScreen()
        }
    }
}
