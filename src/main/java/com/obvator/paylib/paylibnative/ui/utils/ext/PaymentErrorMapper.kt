/*
 * Turns payment errors, payment and purchase statuses, and invoice, card and payment-way entities
 * into UI states and view objects. A throwable becomes a screen state through toPaymentErrorState,
 * a button look through toButtonState, or a form error type through toFormErrorType. Payment and
 * purchase statuses are first turned into throwables with no details by toPaymentError and
 * toPurchaseError, then passed to toButtonState, so the button look follows the same type checks
 * as real errors. The functions are pure and share no state.
 */
package com.obvator.paylib.paylibnative.ui.utils.ext

import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibdomain.api.entity.PaymentStatus
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.common.ErrorType
import com.obvator.paylib.paylibnative.ui.common.view.ErrorViewModel
import com.obvator.paylib.paylibnative.ui.core.interactors.sbp.entity.BankOpenUnavailableException
import com.obvator.paylib.paylibnative.ui.core.sbolpay.SbolPayDeeplinkResolver.SbolPayDeeplinkError
import com.obvator.paylib.paylibnative.ui.domain.error.DefaultPaymentException
import com.obvator.paylib.paylibnative.ui.domain.error.PaylibIllegalStateException
import com.obvator.paylib.paylibnative.ui.screens.invoice.viewobjects.InvoiceVO
import com.obvator.paylib.paylibnative.ui.screens.loading.LoadingViewModel.UnknownPayment
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorState
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.CardViewObject
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayItems
import com.obvator.paylib.paylibpayment.api.domain.entity.CardWithLoyalty
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentWay
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibBackendFailure
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure.PaymentFailure.AlreadyPayedError
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure.PaymentFailure.InsufficientFundsError
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure.PaymentFailure.InvoiceExpiredError
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure.PaymentFailure.InvoiceIsInProgressError
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure.PaymentFailure.PaymentCancelledError
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PaylibException
import com.obvator.paylib.paylibpayment.api.domain.entity.error.fetchTraceId
import com.obvator.paylib.paylibpayment.api.network.entity.purchases.PurchaseState

/**
 * Walks the cause chain recursively and returns true if any link is a NoInternetError. A null
 * receiver, or a chain that ends without a match, gives false.
 */
private fun Throwable?.isNoInternetError(): Boolean {
    return when (this) {
        is PayLibBackendFailure.NoInternetError -> true
        else -> this?.cause?.isNoInternetError() ?: false
    }
}

/**
 * Any error with a no-internet cause gives null, so no form error type is reported. Every other
 * input gives UNHANDLED_FORM_ERROR, including a null receiver.
 */
fun Throwable?.toFormErrorType(): ErrorType? {
    return if (isNoInternetError())
        null
    else
        ErrorType.UNHANDLED_FORM_ERROR
}

/**
 * The `when` takes the first matching branch, so the specific payment failures must stay above the
 * general PayLibServiceFailure branch, or they would lose their fixed messages.
 * DefaultPaymentException, UnknownPayment, BankOpenUnavailableException and the unknown-error
 * branches read the receiver's own trace id and ignore newTraceId. A PaylibException is unwrapped
 * to its cause without newTraceId. For example, a PaylibException that wraps an
 * InsufficientFundsError yields the insufficient-funds state with the inner error's trace id. A
 * null receiver ends in the unknown-error state.
 */
fun Throwable?.toPaymentErrorState(newTraceId: String? = null): PaymentErrorState {
    // The error's own trace id wins. If fetchTraceId gives null or "", takeUnless turns it into
    // null and the caller's newTraceId is used.
    val traceId = this?.fetchTraceId()
        .takeUnless { it.isNullOrEmpty() }
        ?: newTraceId
    return when (this) {
        is PayLibBackendFailure.NoInternetError -> PaymentErrorState.ErrorContentState(
            messageResId = R.string.paylib_native_payment_no_internet_error,
            traceId = traceId,
            code = null
        )

        is PayLibBackendFailure.ServerError -> createMessageErrorState(
            userMessage = userMessage,
            traceId = traceId,
            code = code
        )

        is InvoiceExpiredError -> PaymentErrorState.ErrorContentState(
            messageResId = R.string.paylib_native_payment_expired_invoice_error,
            traceId = traceId,
            code = code?.toString()
        )

        is AlreadyPayedError -> PaymentErrorState.ErrorContentState(
            messageResId = R.string.paylib_native_payment_already_paid_error,
            traceId = traceId,
            code = code?.toString()
        )

        is PaymentCancelledError -> PaymentErrorState.ErrorContentState(
            messageResId = R.string.paylib_native_payment_cancelled_error,
            traceId = traceId,
            code = code?.toString()
        )

        is InsufficientFundsError -> PaymentErrorState.ErrorContentState(
            messageResId = R.string.paylib_native_payment_insufficient_funds_error,
            traceId = traceId,
            code = code?.toString()
        )

        is InvoiceIsInProgressError -> createMessageErrorState(
            userMessage = userMessage,
            traceId = traceId,
            code = code
        )

        is PayLibServiceFailure -> createMessageErrorState(
            userMessage = userMessage,
            traceId = traceId,
            code = code
        )

        is PayLibBackendFailure.TimeoutError -> toUnknownErrorState()

        is DefaultPaymentException -> PaymentErrorState.ErrorContentState(
            messageResId = R.string.paylib_native_payment_purchase_error,
            traceId = this.fetchTraceId(),
            code = null
        )

        is PayLibBackendFailure.ClientError -> createMessageErrorState(
            userMessage = userMessage,
            traceId = traceId,
            code = code
        )

        is UnknownPayment -> PaymentErrorState.ErrorContentState(
            messageResId = R.string.paylib_native_payment_no_payment_ways_error,
            traceId = this.fetchTraceId(),
            code = null
        )

        is BankOpenUnavailableException -> PaymentErrorState.ErrorContentState(
            messageResId = R.string.paylib_native_payment_bank_is_not_supported,
            traceId = this.fetchTraceId(),
            code = null
        )

        is PaylibIllegalStateException -> toUnknownErrorState()

        is PaylibException -> this.cause
            ?.toPaymentErrorState()
            ?: toUnknownErrorState()

        else -> toUnknownErrorState()
    }
}

/**
 * The state always uses the generic unknown-error text and no code. The trace id comes only from
 * the receiver, so a null receiver gives a null trace id.
 */
internal fun Throwable?.toUnknownErrorState(): PaymentErrorState.ErrorContentState {
    return PaymentErrorState.ErrorContentState(
        messageResId = R.string.paylib_native_payment_unknown_error,
        traceId = this?.fetchTraceId(),
        code = null
    )
}

/**
 * Shows server-provided text when there is any, and otherwise falls back to the generic text. In
 * both cases the trace id and code are kept.
 */
private fun createMessageErrorState(userMessage: String?, traceId: String?, code: Int?): PaymentErrorState {
    // Returns early from the function, not just from the lambda. A message of null or "" skips
    // this block. For example, code 400 with message "" gives ErrorContentState with code "400".
    userMessage.takeUnless { it.isNullOrEmpty() }?.let {
        return PaymentErrorState.MessageErrorState(
            message = it,
            traceId = traceId,
            code = code?.toString()
        )
    }
    return PaymentErrorState.ErrorContentState(
        messageResId = R.string.paylib_native_payment_unknown_error,
        traceId = traceId,
        code = code?.toString()
    )
}

/**
 * This `when` has no else branch, so adding a PaymentStatus value will not compile until it is
 * mapped here.
 */
fun PaymentStatus.toPaymentResultType(): ErrorType {
    return when (this) {
        PaymentStatus.SUCCESS -> ErrorType.SUCCESSFUL_PAYMENT
        PaymentStatus.CANCELLED -> ErrorType.CLOSED_BY_USER
        PaymentStatus.ERROR -> ErrorType.UNHANDLED_FORM_ERROR
        PaymentStatus.TIMEOUT -> ErrorType.PAYMENT_TIMEOUT
    }
}

/**
 * For example, TIMEOUT gives TimeoutError and then DefaultButtonState. SUCCESS gives a plain
 * Throwable, which matches no typed branch and also gives DefaultButtonState.
 */
fun PaymentStatus.toPaymentButtonState(): ErrorViewModel = toPaymentError().toButtonState()

/**
 * CANCELLED and CLOSED become PurchaseCheckingError, which gives ErrorButtonState. Every other
 * state becomes a plain Throwable, which gives DefaultButtonState.
 */
fun PurchaseState.toPurchaseButtonState(): ErrorViewModel = toPurchaseError().toButtonState()

/**
 * Only these three states count as success. Every other purchase state is reported as an unhandled
 * form error.
 */
fun PurchaseState.toPurchaseResultType(): ErrorType {
    return when (this) {
        PurchaseState.CONFIRMED,
        PurchaseState.CONSUMED,
        PurchaseState.PAID -> ErrorType.SUCCESSFUL_PAYMENT
        else -> ErrorType.UNHANDLED_FORM_ERROR
    }
}

/**
 * Each error is built with all-null arguments, so it carries no message, code or trace id. Only
 * its type matters to toButtonState. SUCCESS falls to the else branch.
 */
fun PaymentStatus.toPaymentError(): Throwable = when (this) {
    PaymentStatus.CANCELLED -> PaymentCancelledError(null, null, null, null)
    PaymentStatus.ERROR -> PayLibServiceFailure.PaymentFailure.PaymentCheckingError(null, null, null, null)
    PaymentStatus.TIMEOUT -> PayLibBackendFailure.TimeoutError(null, null, null)
    else -> Throwable()
}

fun PurchaseState.toPurchaseError(): Throwable = when (this) {
    PurchaseState.CANCELLED -> PayLibServiceFailure.PaymentFailure.PurchaseCheckingError(null, null, null, null)
    PurchaseState.CLOSED -> PayLibServiceFailure.PaymentFailure.PurchaseCheckingError(null, null, null, null)
    else -> Throwable()
}

/**
 * The add-card flag is checked before the state, so it always gives EmptyButtonState. None,
 * Loading and Content show the same amount button, with null amount or action replaced by "".
 * Error hands its throwable to toButtonState with the add-card flag false.
 */
fun <T : Any> AsyncState<T>.toAsyncButtonState(
    paymentAmount: String?,
    paymentAction: String?,
    mapAddCardAction: Boolean
): ErrorViewModel {
    if (mapAddCardAction) return ErrorViewModel.EmptyButtonState
    return when (this) {
        is AsyncState.None -> ErrorViewModel.AmountButtonState(
            amount = paymentAmount.orEmpty(),
            action = paymentAction.orEmpty()
        )

        is AsyncState.Loading -> ErrorViewModel.AmountButtonState(
            amount = paymentAmount.orEmpty(),
            action = paymentAction.orEmpty()
        )

        is AsyncState.Content -> ErrorViewModel.AmountButtonState(
            amount = paymentAmount.orEmpty(),
            action = paymentAction.orEmpty()
        )

        is AsyncState.Error -> error.toButtonState()
    }
}

/**
 * Copies the four fields one by one. Any other data on CardWithLoyalty is dropped.
 */
fun CardWithLoyalty.toCardViewObject(): CardViewObject = CardViewObject(
    id = this.id,
    info = this.info,
    image = this.image,
    bankName = this.bankName
)

/**
 * Branches are tried in order. The add-card flag overrides any error, so it must stay first.
 * TimeoutError and any unlisted throwable give DefaultButtonState, and every other listed type
 * gives ErrorButtonState. A null receiver fails every `is` check and reaches the null branch,
 * which also gives ErrorButtonState.
 */
fun Throwable?.toButtonState(mapAddCardAction: Boolean = false): ErrorViewModel = when {
    mapAddCardAction -> ErrorViewModel.EmptyButtonState

    this is InsufficientFundsError -> ErrorViewModel.ErrorButtonState

    this is InvoiceExpiredError -> ErrorViewModel.ErrorButtonState

    this is InvoiceIsInProgressError -> ErrorViewModel.ErrorButtonState

    this is PayLibServiceFailure.PaymentFailure.PurchaseCheckingError -> ErrorViewModel.ErrorButtonState

    this is PayLibServiceFailure.PaymentFailure -> ErrorViewModel.ErrorButtonState

    this is PayLibBackendFailure.ClientError -> ErrorViewModel.ErrorButtonState

    this is PayLibBackendFailure.TimeoutError -> ErrorViewModel.DefaultButtonState

    this is SbolPayDeeplinkError -> ErrorViewModel.ErrorButtonState

    this is UnknownPayment -> ErrorViewModel.ErrorButtonState

    this is DefaultPaymentException -> ErrorViewModel.ErrorButtonState

    this is PaylibIllegalStateException -> ErrorViewModel.ErrorButtonState

    this is BankOpenUnavailableException -> ErrorViewModel.ErrorButtonState

    this == null -> ErrorViewModel.ErrorButtonState

    else -> ErrorViewModel.DefaultButtonState
}

/**
 * Shapes an invoice for display. When loyaltyInfoEnabled is false, the loyalty state is forced to
 * NONE whatever the invoice holds.
 */
fun Invoice.toInvoiceViewObject(loyaltyInfoEnabled: Boolean): InvoiceVO {
    // This only checks that the card list is non-empty. It does not validate the cards themselves.
    val cardsAvailable = this.cards.isNotEmpty()
    // paymentActionByCard takes the action title of the first CARD payment way. It becomes "" when
    // there is no such way or its title is null.
    return InvoiceVO(
        invoiceId = this.invoiceId,
        icon = this.icon,
        title = this.title,
        visibleAmount = this.visibleAmount,
        hasValidCards = cardsAvailable,
        paymentWays = this.paymentWays,
        paymentActionByCard = paymentWays.firstOrNull { way -> way.type == PaymentWay.Type.CARD }?.actionTitle.orEmpty(),
        loyaltyInfoState = if (loyaltyInfoEnabled) this.loyaltyInfoState else Invoice.LoyaltyInfoState.NONE
    )
}

/**
 * Payment-way types that are not listed here give null, so callers get no view type for them.
 */
fun PaymentWay.toPaymentWayViewType(): PaymentWayItems.PaymentWayType? {
    return when (this.type) {
        PaymentWay.Type.CARD -> PaymentWayItems.PaymentWayType.CARD
        PaymentWay.Type.MOBILE -> PaymentWayItems.PaymentWayType.MOBILE
        PaymentWay.Type.NEW -> PaymentWayItems.PaymentWayType.WEBPAY
        PaymentWay.Type.TINKOFFPAY -> PaymentWayItems.PaymentWayType.TINKOFF
        PaymentWay.Type.SBOLPAY -> PaymentWayItems.PaymentWayType.SBOLPAY
        PaymentWay.Type.SBP -> PaymentWayItems.PaymentWayType.BISTRO
        else -> null
    }
}
