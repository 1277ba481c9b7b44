/*
 * Holds the current invoice id and the last payment outcome, loads invoice details and confirms
 * payments through the invoice network client, and returns each request as a cold flow of
 * AsyncState. Every request goes through asyncStateFlow, which emits Loading and then Content or
 * Error, and lets a receiver record the outcome in paymentActionRef. initializeInvoice must accept
 * an id first; until then the fetch and confirm producers fail their null checks and emit Error
 * instead of throwing to the caller. Two state flows hold the basic invoice and the
 * loyalty-enriched invoice, and invoiceDetails merges them. confirmPayment picks a per-method
 * handler that turns the post response into a PaymentAction or throws.
 */
package com.obvator.paylib.paylibdomain.impl.model

import com.obvator.paylib.paylibdomain.api.cards.CardsHolder
import com.obvator.paylib.paylibdomain.api.config.PaylibDomainFeatureFlags
import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibdomain.api.entity.ConfirmPaymentResult
import com.obvator.paylib.paylibdomain.api.entity.FinalPaymentState
import com.obvator.paylib.paylibdomain.api.entity.PaymentStatusPayload
import com.obvator.paylib.paylibdomain.api.entity.ResultInfo
import com.obvator.paylib.paylibdomain.api.model.PaymentModel
import com.obvator.paylib.paylibdomain.api.payment.PaymentMethodSelector
import com.obvator.paylib.paylibdomain.impl.entity.InvoiceStatus
import com.obvator.paylib.paylibdomain.impl.entity.mapper.getLoyaltyCard
import com.obvator.paylib.paylibdomain.impl.entity.mapper.mapAsyncState
import com.obvator.paylib.paylibdomain.impl.entity.mapper.toInvoice
import com.obvator.paylib.paylibdomain.impl.entity.mapper.toLoyaltyException
import com.obvator.paylib.paylibdomain.impl.entity.mapper.toPaymentException
import com.obvator.paylib.paylibdomain.impl.entity.mapper.toPaymentStatusPayload
import com.obvator.paylib.payliblogging.api.logging.PaylibLogger
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import com.obvator.paylib.paylibpayment.api.domain.entity.MobileNumberVerificationInfoReceived
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentAction
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentCompleted
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentMethod
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentMethodRequired
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentOperation
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentWithLoyaltyCompleted
import com.obvator.paylib.paylibpayment.api.domain.entity.SbolpayDeeplinkCreated
import com.obvator.paylib.paylibpayment.api.domain.entity.SbpUrlReceived
import com.obvator.paylib.paylibpayment.api.domain.entity.TinkoffPayUrlReceived
import com.obvator.paylib.paylibpayment.api.domain.entity.WebPaymentLinkCreated
import com.obvator.paylib.paylibpayment.api.domain.entity.error.NoInvoiceIdError
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PaylibException
import com.obvator.paylib.paylibpayment.api.domain.entity.error.WebPaymentLinkIsNullOrEmptyError
import com.obvator.paylib.paylibpayment.api.network.invoice.InvoiceNetworkClient
import com.obvator.paylib.paylibpayment.api.network.response.invoice.PostInvoiceResponse
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Name given to the logger factory, so every log line of this class is grouped under it.
 */
private const val TAG = "PaymentModelImpl"

/**
 * cardsHolder receives card lists after invoice fetches, and paymentMethodSelector supplies the
 * method that confirmPayment reads and that selectPayWithLoyalty writes.
 */
internal class PaymentModelImpl(
    private val invoiceNetworkClient: InvoiceNetworkClient,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val domainFeatureFlags: PaylibDomainFeatureFlags,
    loggerFactory: PaylibLoggerFactory,
    private val cardsHolder: CardsHolder,
    private val paymentMethodSelector: PaymentMethodSelector
) : PaymentModel {

    private val logger = loggerFactory.get(TAG)

    /**
     * Null until initializeInvoice accepts a non-empty id. Producers read it when the flow is
     * collected, not when it is created, so a flow built before initialization still sees a later
     * id.
     */
    private val invoiceIdRef = AtomicReference<String?>(null)
    /**
     * Basic invoice from getInvoice; reset to null whenever a new invoice id is accepted.
     */
    private val invoiceFlow = MutableStateFlow<Invoice?>(null)
    /**
     * Enriched invoice from getFullInvoice. fetchInvoiceDetails clears it, so a stale enriched
     * copy is never preferred over a fresh basic invoice.
     */
    private val loyaltyInvoiceFlow = MutableStateFlow<Invoice?>(null)
    /**
     * Last final state of a confirm or fetch, read by currentPaymentState. Fetches store a
     * PaymentMethodRequired; confirmPayment stores the handler's action.
     */
    private val paymentActionRef = AtomicReference<AsyncState<PaymentAction>?>(null)

    /**
     * Both null checks run inside the producer, so a missing id or method becomes an Error state
     * wrapping IllegalStateException, with no network call. The when is used as a value, so each
     * PaymentMethod subtype needs its own branch here.
     */
    override fun confirmPayment(): Flow<AsyncState<ConfirmPaymentResult>> {
        logger.d { "confirmPayment() start..." }
        // The receiver keeps only the PaymentAction, so currentPaymentState never carries the
        // trace id returned in ConfirmPaymentResult.
        return asyncStateFlow(
            contentProducer = {
                logger.d { "confirmPayment() requesting..." }
                val invoiceId = checkNotNull(invoiceIdRef.get()) { "Invoice is required to confirm payment" }
                val paymentMethod =
                    checkNotNull(paymentMethodSelector.paymentMethod) { "Payment method is required to confirm payment" }
                val response = invoiceNetworkClient.postInvoice(invoiceId, paymentMethod)
                val action = when (paymentMethod) {
                    is PaymentMethod.ByCard -> handleCardResponse(response)
                    is PaymentMethod.WithLoyalty -> handleLoyaltyResponse(response)
                    is PaymentMethod.ViaSbolPayLink -> handleSbolPayResponse(response)
                    is PaymentMethod.Web -> handleWebResponse(response)
                    is PaymentMethod.Sbp -> handleSbpResponse(response)
                    is PaymentMethod.Mobile -> handleMobileResponse(response)
                    is PaymentMethod.TinkoffPay -> handleTinkoffPayResponse(response)
                }
                logger.d { "confirmPayment() finished!" }
                ConfirmPaymentResult(action, response.meta?.traceId)
            },
            asyncStateReceiver = { state ->
                paymentActionRef.set(state.mapAsyncState { it.paymentAction })
            },
        ).flowOn(coroutineDispatchers.io)
    }

    /**
     * Without forced, a cached enriched invoice with the same id is reused and no request is sent.
     * Otherwise getFullInvoice is called, and its result is stored as LOADED and its cards are
     * pushed to cardsHolder.
     */
    override fun fetchAllInvoiceDetails(forced: Boolean): Flow<AsyncState<ResultInfo>> {
        logger.d { "fetchAllInvoiceDetails() forced($forced) updating..." }
        return asyncStateFlow(
            contentProducer = {
                val invoiceId = checkNotNull(invoiceIdRef.get()) { "InvoiceId is required to fetch all details" }
                val currentInvoice = loyaltyInvoiceFlow.value
                logger.d { "fetchAllInvoiceDetails() invoiceId($invoiceId) currentInvoiceId(${currentInvoice?.invoiceId})" }
                if (!forced && currentInvoice != null && currentInvoice.invoiceId == invoiceId) {
                    logger.d { "fetchAllInvoiceDetails() not changed" }
                    // A cache hit has no response to take a trace id from, so ResultInfo carries
                    // null.
                    PaymentMethodRequired(currentInvoice) to ResultInfo(null)
                } else {
                    val response = invoiceNetworkClient.getFullInvoice(invoiceId)
                    val paymentMethodRequired =
                        response.toInvoice(invoiceId, domainFeatureFlags.isCheckInvoiceExecutedStatusEnabled)
                    logger.d { "fetchAllInvoiceDetails() completed" }
                    // invoiceDetails shows this copy only while invoiceFlow holds an invoice with
                    // the same id.
                    loyaltyInvoiceFlow.value =
                        paymentMethodRequired.copy(loyaltyInfoState = Invoice.LoyaltyInfoState.LOADED)
                    // Cards are always pushed here; fetchInvoiceDetails does this only when a
                    // loyalty card exists.
                    cardsHolder.updateCardsList(paymentMethodRequired.cards)
                    PaymentMethodRequired(paymentMethodRequired) to ResultInfo(response.meta?.traceId)
                }
            },
            asyncStateReceiver = { state ->
                paymentActionRef.set(state.mapAsyncState(Pair<PaymentMethodRequired, ResultInfo>::first))
            }
        ).onEach {
            // Runs after the receiver has already stored the Error in paymentActionRef.
            when (it) {
                is AsyncState.Error -> {
                    // On failure the enriched slot falls back to the basic invoice marked NONE, or
                    // to null if none is loaded. Example: invoiceFlow holds invoice A and the full
                    // fetch fails, so loyaltyInvoiceFlow becomes A with NONE, which invoiceDetails
                    // then prefers.
                    loyaltyInvoiceFlow.value = invoiceFlow.value?.copy(loyaltyInfoState = Invoice.LoyaltyInfoState.NONE)
                }

                is AsyncState.Content,
                AsyncState.Loading,
                AsyncState.None -> {
                }
            }
        }.map {
            // The invoice half was already recorded by the receiver, so callers get only the
            // ResultInfo.
            it.mapAsyncState(Pair<PaymentMethodRequired, ResultInfo>::second)
        }.flowOn(coroutineDispatchers.io)
    }

    /**
     * Uses the same cache rule as fetchAllInvoiceDetails, but keyed on invoiceFlow and using the
     * lighter getInvoice request.
     */
    override fun fetchInvoiceDetails(forced: Boolean): Flow<AsyncState<ResultInfo>> {
        logger.d { "fetchInvoiceDetails() forced($forced) updating..." }
        return asyncStateFlow(
            contentProducer = {
                val invoiceId = checkNotNull(invoiceIdRef.get()) { "InvoiceId is required to fetch details" }
                val currentInvoice = invoiceFlow.value
                logger.d { "fetchAllInvoiceDetails() invoiceId($invoiceId) currentInvoiceId(${currentInvoice?.invoiceId})" }
                if (!forced && currentInvoice != null && currentInvoice.invoiceId == invoiceId) {
                    logger.d { "fetchInvoiceDetails() not changed" }
                    // A cache hit leaves both flows and cardsHolder untouched and returns a null
                    // trace id.
                    PaymentMethodRequired(currentInvoice) to ResultInfo(null)
                } else {
                    val response = invoiceNetworkClient.getInvoice(invoiceId)
                    val paymentMethodRequired =
                        response.toInvoice(invoiceId, domainFeatureFlags.isCheckInvoiceExecutedStatusEnabled)
                    logger.d { "fetchInvoiceDetails() completed" }
                    // Cleared before invoiceFlow is set, so combine never pairs the new basic
                    // invoice with an enriched copy from an earlier fetch. It also makes the next
                    // unforced fetchAllInvoiceDetails go to the network.
                    loyaltyInvoiceFlow.value = null
                    invoiceFlow.value = paymentMethodRequired
                    val loyaltyCard = paymentMethodRequired.getLoyaltyCard()
                    // Cards are updated and the loyalty card preselected only when the invoice
                    // contains one; otherwise cardsHolder keeps its previous list.
                    if (loyaltyCard != null) {
                        cardsHolder.updateCardsList(paymentMethodRequired.cards)
                        cardsHolder.selectCard(loyaltyCard.id)
                    }
                    PaymentMethodRequired(paymentMethodRequired) to ResultInfo(response.meta?.traceId)
                }
            },
            asyncStateReceiver = { state ->
                paymentActionRef.set(state.mapAsyncState(Pair<PaymentMethodRequired, ResultInfo>::first))
            }
        ).map {
            it.mapAsyncState(Pair<PaymentMethodRequired, ResultInfo>::second)
        }.flowOn(coroutineDispatchers.io)
    }

    /**
     * Emits a single snapshot of the id each time it is collected; it does not follow later
     * initializeInvoice calls.
     */
    override val initialInvoiceId: Flow<String?>
        get() = flow<String?> { emit(invoiceIdRef.get()) }.flowOn(
            coroutineDispatchers.io
        )

    override fun initializeInvoice(invoiceId: String) {
        logger.d { "initializeInvoice($invoiceId)" }
        // Empty ids and a repeat of the current id are ignored, so re-initializing with the same
        // id keeps cached invoices and the last action. A new id clears the action and both
        // invoice flows.
        if (invoiceIdRef.get() != invoiceId && invoiceId.isNotEmpty()) {
            invoiceIdRef.set(invoiceId)
            paymentActionRef.set(null)
            invoiceFlow.value = null
            loyaltyInvoiceFlow.value = null
        }
    }

    /**
     * Built fresh on every read from the two references, so it pairs the current id with whatever
     * outcome was stored last.
     */
    override val currentPaymentState: FinalPaymentState
        get() = FinalPaymentState(invoiceIdRef.get(), paymentActionRef.get()).also {
            logger.d { "getCurrentPaymentState() state($it)" }
        }

    // Prefers the loyalty-enriched invoice when it belongs to the same invoice id.
    override val invoiceDetails: Flow<Invoice>
        get() = invoiceFlow.asStateFlow().combine(loyaltyInvoiceFlow) { inv, loyaltyInv ->
            if (inv != null && loyaltyInv != null && inv.invoiceId == loyaltyInv.invoiceId) {
                loyaltyInv
            } else {
                // Falls back to the basic invoice. While both flows are null, filterNotNull holds
                // back emission until a fetch stores an invoice.
                inv
            }
        }.filterNotNull()

    /**
     * Requests the invoice with the EXECUTED status value and the optional wait in seconds. A
     * missing id throws NoInvoiceIdError inside the producer and becomes an Error state. There is
     * no receiver, so paymentActionRef is unchanged.
     */
    override fun getPaymentStatusForExecutedInvoice(waitSec: Long?): Flow<AsyncState<PaymentStatusPayload>> {
        logger.d { "getPaymentStatusForExecutedInvoice(waitSec: $waitSec) starting..." }
        return asyncStateFlow(contentProducer = {
            val invoiceId = invoiceIdRef.get() ?: throw NoInvoiceIdError
            val statusResponse =
                invoiceNetworkClient.getInvoice(invoiceId, InvoiceStatus.EXECUTED.value, waitSec).toPaymentStatusPayload()
            logger.d { "getInvoiceStatus() completed $statusResponse" }
            statusResponse
        }).flowOn(coroutineDispatchers.io)
    }

    /**
     * Only updates the selector; the next confirmPayment reads this method and routes to
     * handleLoyaltyResponse.
     */
    override fun selectPayWithLoyalty(operations: List<PaymentOperation>) {
        logger.d { "selectPayWithLoyalty($operations)" }
        paymentMethodSelector.selectPaymentMethod(PaymentMethod.WithLoyalty(operations))
    }

    /**
     * Success depends only on smsConfirmConstraints being present; the error code is not
     * consulted.
     */
    private fun handleMobileResponse(paylibPayment: PostInvoiceResponse): PaymentAction {
        val response = paylibPayment.smsConfirmConstraints
        return if (response == null) {
            throw paylibPayment.error.toPaymentException(paylibPayment.meta)
        } else MobileNumberVerificationInfoReceived
    }

    /**
     * A present deep link yields the action; otherwise the response error becomes the thrown
     * exception.
     */
    private fun handleSbolPayResponse(paylibPayment: PostInvoiceResponse): PaymentAction {
        val response = paylibPayment.sbolPayDeepLink
        return if (response == null) {
            throw paylibPayment.error.toPaymentException(paylibPayment.meta)
        } else SbolpayDeeplinkCreated(response)
    }

    /**
     * Success depends only on formUrl being present.
     */
    private fun handleSbpResponse(paylibPayment: PostInvoiceResponse): PaymentAction {
        val response = paylibPayment.formUrl
        return if (response == null) {
            throw paylibPayment.error.toPaymentException(paylibPayment.meta)
        } else SbpUrlReceived(response)
    }

    /**
     * Same rule as handleSbpResponse, wrapping formUrl in a different action type.
     */
    private fun handleTinkoffPayResponse(paylibPayment: PostInvoiceResponse): PaymentAction {
        val response = paylibPayment.formUrl
        return if (response == null) {
            throw paylibPayment.error.toPaymentException(paylibPayment.meta)
        } else TinkoffPayUrlReceived(response)
    }

    private fun handleWebResponse(paylibPayment: PostInvoiceResponse): PaymentAction {
        // Only an error object with code 0 passes. A null error gives a null code, which also
        // differs from 0 and throws.
        if (paylibPayment.error?.code != 0) {
            throw paylibPayment.error.toPaymentException(paylibPayment.meta)
        } else {
            val response = paylibPayment.formUrl
            // Even after code 0, an empty or missing formUrl fails with its own error.
            return if (response.isNullOrEmpty()) {
                throw WebPaymentLinkIsNullOrEmptyError
            } else WebPaymentLinkCreated(response)
        }
    }

    private fun handleLoyaltyResponse(paylibPayment: PostInvoiceResponse): PaymentAction {
        // Code 501 maps to a loyalty exception, 0 means completed, and any other code or a null
        // error maps to a payment exception.
        if (paylibPayment.error?.code == 501) {
            throw paylibPayment.error.toLoyaltyException(paylibPayment.meta)
        } else if (paylibPayment.error?.code != 0) {
            throw paylibPayment.error.toPaymentException(paylibPayment.meta)
        } else {
            return PaymentWithLoyaltyCompleted
        }
    }

    private fun handleCardResponse(paylibPayment: PostInvoiceResponse): PaymentAction {
        // Same code mapping as handleLoyaltyResponse, returning PaymentCompleted on code 0.
        if (paylibPayment.error?.code == 501) {
            throw paylibPayment.error.toLoyaltyException(paylibPayment.meta)
        } else if (paylibPayment.error?.code != 0) {
            throw paylibPayment.error.toPaymentException(paylibPayment.meta)
        } else {
            return PaymentCompleted
        }
    }

    // Emits Loading, then Content or Error; the receiver sees the final state before it is emitted.
    private fun <T> asyncStateFlow(
        contentProducer: suspend () -> T,
        asyncStateReceiver: ((AsyncState<T>) -> Unit)? = null
    ): Flow<AsyncState<T>> {
        return flow {
            // Loading is never passed to the receiver, so paymentActionRef keeps the previous
            // outcome until this request finishes.
            emit(AsyncState.Loading)
            val state = try {
                AsyncState.Content(contentProducer())
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled collector ends the flow instead of
                // being reported as an Error; kotlinx coroutines use this same JVM exception type.
                if (e is CancellationException) throw e
                logger.e(e) { "Failed! $e" }
                AsyncState.Error(e.toPaylibException())
            }
            asyncStateReceiver?.invoke(state)
            emit(state)
        }.flowOn(coroutineDispatchers.io)
    }

    /**
     * A PaylibException passes through unchanged; any other exception is wrapped, keeping its
     * message and itself as the cause.
     */
    private fun Exception.toPaylibException() =
        this as? PaylibException ?: PaylibException(message, null, this)
}
