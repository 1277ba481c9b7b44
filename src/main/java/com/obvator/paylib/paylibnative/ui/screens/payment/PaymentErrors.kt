/*
 * Each function builds PaymentErrorFragmentParameters from a different source: a thrown error, a
 * payment status payload, or a purchase result. showError pushes the error screen, always with
 * UNHANDLED_FORM_ERROR as the reason and the caller's route type for its action. The other two
 * open the screen with a PAYMENT route, taking the message, button and reason from the status or
 * state.
 */
package com.obvator.paylib.paylibnative.ui.screens.payment

import com.obvator.paylib.paylibdomain.api.entity.PaymentStatusPayload
import com.obvator.paylib.paylibnative.ui.common.ErrorType
import com.obvator.paylib.paylibnative.ui.core.purchase.entity.PurchaseResult
import com.obvator.paylib.paylibnative.ui.routing.InternalPaylibRouter
import com.obvator.paylib.paylibnative.ui.routing.ResultRoute
import com.obvator.paylib.paylibnative.ui.routing.ResultRouteType
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragmentParameters
import com.obvator.paylib.paylibnative.ui.utils.ext.toButtonState
import com.obvator.paylib.paylibnative.ui.utils.ext.toPaymentButtonState
import com.obvator.paylib.paylibnative.ui.utils.ext.toPaymentError
import com.obvator.paylib.paylibnative.ui.utils.ext.toPaymentErrorState
import com.obvator.paylib.paylibnative.ui.utils.ext.toPaymentResultType
import com.obvator.paylib.paylibnative.ui.utils.ext.toPurchaseButtonState
import com.obvator.paylib.paylibnative.ui.utils.ext.toPurchaseError
import com.obvator.paylib.paylibnative.ui.utils.ext.toPurchaseResultType

// The error screens the payment ways end on: a failed request, a payment the status check found
// failed, a purchase left unpaid.

internal fun InternalPaylibRouter.showError(error: Throwable?, type: ResultRouteType) = pushPaymentErrorScreen(
    PaymentErrorFragmentParameters(
        errorMessage = error.toPaymentErrorState(),
        errorAction = ResultRoute(type, error.toButtonState()),
        errorReason = ErrorType.UNHANDLED_FORM_ERROR,
    )
)

/**
 * The message carries the payload's traceId, and the button state and result type both come from
 * paymentStatus.
 */
internal fun InternalPaylibRouter.showPaymentStatusError(payload: PaymentStatusPayload) = openPaymentErrorScreen(
    PaymentErrorFragmentParameters(
        errorMessage = payload.paymentStatus.toPaymentError().toPaymentErrorState(payload.traceId),
        errorAction = ResultRoute(ResultRouteType.PAYMENT, payload.paymentStatus.toPaymentButtonState()),
        errorReason = payload.paymentStatus.toPaymentResultType(),
    )
)

/**
 * The payload's message goes into the error state, and the button and result type come from the
 * purchase state.
 */
internal fun InternalPaylibRouter.showPurchaseError(payload: PurchaseResult) = openPaymentErrorScreen(
    PaymentErrorFragmentParameters(
        errorMessage = payload.state.toPurchaseError().toPaymentErrorState(payload.message),
        errorAction = ResultRoute(ResultRouteType.PAYMENT, payload.state.toPurchaseButtonState()),
        errorReason = payload.state.toPurchaseResultType(),
    )
)
