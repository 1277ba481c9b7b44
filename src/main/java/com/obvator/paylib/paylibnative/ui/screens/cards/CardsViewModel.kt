/*
 * Drives the saved-cards payment screen by merging the card list, the invoice and the selected
 * card into CardsScreenState, and turning user actions into router navigation. In init, one flow
 * chain maps cards to view objects, pairs them with the invoice, then with the selected card, and
 * reduces the result into state. A second collector turns SbolPayWidget events into status
 * changes, reducers or the payment error screen. The widget's init() is called after its event
 * collector is set up, and release() is called in onCleared. Card taps are written to cardsHolder
 * and mirrored in local state before navigating to invoice details.
 */
package com.obvator.paylib.paylibnative.ui.screens.cards

import androidx.lifecycle.viewModelScope
import com.obvator.paylib.paylibdomain.api.cards.CardsHolder
import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.analytics.AnalyticsTracker
import com.obvator.paylib.paylibnative.ui.analytics.logAddCardAndPayClicked
import com.obvator.paylib.paylibnative.ui.analytics.logAddCardWithProfileClicked
import com.obvator.paylib.paylibnative.ui.analytics.logCardsScreenShown
import com.obvator.paylib.paylibnative.ui.common.ErrorType
import com.obvator.paylib.paylibnative.ui.common.viewmodel.BaseViewModel
import com.obvator.paylib.paylibnative.ui.config.FeatureFlags
import com.obvator.paylib.paylibnative.ui.domain.SbolPayStatus
import com.obvator.paylib.paylibnative.ui.domain.StateReducerEvent
import com.obvator.paylib.paylibnative.ui.launcher.domain.FinishCodeReceiver
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.routing.ResultRoute
import com.obvator.paylib.paylibnative.ui.routing.ResultRouteType
import com.obvator.paylib.paylibnative.ui.screens.cards.viewobjects.CardListItem
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragmentParameters
import com.obvator.paylib.paylibnative.ui.screens.webpayment.viewobjects.WebPaymentStartParams
import com.obvator.paylib.paylibnative.ui.utils.ext.toButtonState
import com.obvator.paylib.paylibnative.ui.utils.ext.toCardViewObject
import com.obvator.paylib.paylibnative.ui.utils.ext.toInvoiceViewObject
import com.obvator.paylib.paylibnative.ui.utils.ext.toPaymentErrorState
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardRadioButtonState
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardViewObject
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayItems
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWaySelector
import com.obvator.paylib.paylibnative.ui.widgets.sbolpay.SbolPayEvent
import com.obvator.paylib.paylibnative.ui.widgets.sbolpay.SbolPayWidget
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentWay
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

internal class CardsViewModel @Inject constructor(
    private val model: PaymentModel,
    private val finishCodeReceiver: FinishCodeReceiver,
    private val router: InternalPaylibRouter,
    private val sbolPayWidget: SbolPayWidget,
    private val config: FeatureFlags,
    private val loyaltyStateHolder: CardRadioButtonState,
    private val analytics: AnalyticsTracker,
    private val paymentWaySelector: PaymentWaySelector,
    private val cardsHolder: CardsHolder,
) : BaseViewModel<CardsScreenState>() {

  init {
      // flatMapConcat waits for each inner flow to complete before it takes the next upstream
      // value, so a later card list is handled only after the invoice and selected-card flows for
      // the previous list finish. Because of filterNotNull, nothing reaches the state until a card
      // is selected, and the screen keeps its initial empty list until then.
      cardsHolder.cards
          .map { cards -> cards.map { it.toCardViewObject() } }
          .flatMapConcat { cards ->
              model
                  .invoiceDetails
                  .map { invoice -> cards to invoice }
          }
          .flatMapConcat { (cards, invoice) ->
              cardsHolder.selectedCard
                  .filterNotNull()
                  .map { selectedCard -> Triple(cards, invoice, selectedCard) }
          }
          .map { (cards, invoice, selectedCard) ->
              cards.map { card -> CardListItem(card = card, isSelected = card.id == selectedCard.id) } to invoice
          }.collectIn { (cards, invoice) ->
              val hasNewCardPaymentWay = invoice.paymentWays.any { it.type == PaymentWay.Type.NEW }

              // Selection is matched by id, so cards A and B with B selected become A=false and
              // B=true. hasNewCardPaymentWay is true when any invoice payment way has type NEW.
              // navigationTarget is always reset to SELECT_ANOTHER_PAYMENT_WAY.
              reduceState {
                copy(
                    cardItems = cards,
                    hasNewCardPaymentWay = hasNewCardPaymentWay,
                    navigationTarget = CardsNavigationTarget.SELECT_ANOTHER_PAYMENT_WAY,
                    invoice = invoice.toInvoiceViewObject(
                        loyaltyInfoEnabled = false
                    ),
                    isWebViewDisabled = !config.isPaylibWebViewEnabled(),
                    addCardButtonTextRes = if (config.isPaylibAddCardFlowWithProfileEnabled()) {
                        // The button label follows the same profile flag that onAddCardClicked
                        // uses to choose between the add-card screen and the pay flow.
                        R.string.paylib_native_payment_add_new_card
                    } else {
                        R.string.paylib_native_add_card_and_pay
                    }
                )
            }
        }

    // Loading events switch sbolPayStatus between Loading and Idle, errors open the error screen,
    // and StateReducerEvent lets the widget apply its own reducer to this screen's state.
    sbolPayWidget.observeEvents().collectIn { event ->
      when (event) {
        is SbolPayEvent.LoadingStarted -> reduceState { copy(sbolPayStatus = SbolPayStatus.Loading) }
        is SbolPayEvent.LoadingFinished -> reduceState { copy(sbolPayStatus = SbolPayStatus.Idle) }
        is SbolPayEvent.Error -> showError(event.errorState)
        is StateReducerEvent -> reduceState(event.reducer)
      }
    }

    sbolPayWidget.init()
    analytics.logCardsScreenShown()
  }

  fun openInvoiceDetails() {
    router.pushInvoiceDetailsScreen()
  }

  fun onAddCardClicked() {
    // WEBPAY is selected before either branch runs, so both the profile flow and the pay flow
    // start with that payment way.
    paymentWaySelector.selectPaymentWay(PaymentWayItems.PaymentWayType.WEBPAY)
    if (config.isPaylibAddCardFlowWithProfileEnabled()) {
      analytics.logAddCardWithProfileClicked()
      router.pushAddCardScreen()
    } else {
      analytics.logAddCardAndPayClicked()
      viewModelScope.launch {
        // first() suspends until the invoice is available and then reads only that one value.
        val invoice = model.invoiceDetails.first()
        val isSubscription = invoice.isSubscription

          // The save-card screen is used only when the flag is on and the invoice is not a
          // subscription. A subscription always goes to web payment with isSubscription = true,
          // even when the flag is on.
          if(config.isPaylibUseSaveCardFlowEnabled() && !isSubscription)
              router.pushSaveCardScreen()
          else
            router.pushWebPaymentScreen(
                WebPaymentStartParams(
                        isSubscription = isSubscription,
                        createInvestigationModal = false))
      }
    }
  }

  fun onSbolPayRequested() {
    sbolPayWidget.launchSbolPay()
  }

  fun onPaymentComplete() {
    // The finish code is reported before the library closes.
    finishCodeReceiver.notifyPaymentComplete()
    router.closePaylib()
  }

  /**
   * Until the first combined emission, the invoice is null and the web view counts as disabled.
   */
  override fun createInitialState() =
      CardsScreenState(
          cardItems = emptyList(),
          sbolPayStatus = SbolPayStatus.Idle,
          navigationTarget  = CardsNavigationTarget.SELECT_ANOTHER_PAYMENT_WAY,
          invoice = null,
          isWebViewDisabled = true,
          addCardButtonTextRes = R.string.paylib_native_add_card_and_pay,
          hasNewCardPaymentWay = false
      )

  override fun onCleared() {
    // The widget is released before the base class clears the view model.
    sbolPayWidget.release()
    super.onCleared()
  }

  fun selectCard(card: CardViewObject) {
      viewModelScope.launch {
        // The previous selection is read before selectCard, so cardChanged compares against the
        // old card. This waits until some card is selected.
        val selectedCard = cardsHolder.selectedCard.filterNotNull().first()
        val cardChanged = selectedCard.id != card.id

          cardsHolder.selectCard(card.id)
          // Unlike init, which matches by id, markSelected compares whole CardViewObject values.
          reduceState {
              copy(cardItems = cardItems.markSelected(card))
          }
          // Both branches open invoice details, but only a different card resets the loyalty radio
          // state.
          if (cardChanged) {
              loyaltyStateHolder.reset()
              router.pushInvoiceDetailsScreen()
          } else {
              router.pushInvoiceDetailsScreen()
          }
      }
  }

  /**
   * Only items equal to card are marked selected. If none match, every item ends up unselected.
   */
  private fun List<CardListItem>.markSelected(card: CardViewObject): List<CardListItem> =
    asSequence().map { item -> item.copy(isSelected = item.card == card) }.toList()

  /**
   * The error's own mapping sets the button kind, and the route type CARDS is set with it.
   */
  private fun showError(errorState: AsyncState.Error<*>) {
    router.pushPaymentErrorScreen(
        PaymentErrorFragmentParameters(
            errorMessage = errorState.error.toPaymentErrorState(),
            errorAction = ResultRoute(
                type = ResultRouteType.CARDS,
                kind = errorState.error.toButtonState()
            ),
            errorReason = ErrorType.UNHANDLED_FORM_ERROR,
        )
    )
  }

  /**
   * Only SELECT_ANOTHER_PAYMENT_WAY is assigned in this class.
   */
  enum class CardsNavigationTarget{
        SELECT_ANOTHER_CARD,
        SELECT_ANOTHER_PAYMENT_WAY
  }
}
