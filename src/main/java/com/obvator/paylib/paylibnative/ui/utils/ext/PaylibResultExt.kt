/*
 * Maps a finish code from the payment flow to the public result type for invoice, application and
 * product payments. Each *Result function splits ErrorType into three outcomes: SUCCESSFUL_PAYMENT
 * gives Succeed, CLOSED_BY_USER gives Cancelled with the same completion payload, and the four
 * remaining codes delegate to the matching *Failure builder. The failure builders accept nullable
 * ids and an optional error code, which the *Result functions always pass as null.
 */
package com.obvator.paylib.paylibnative.ui.utils.ext

import com.obvator.paylib.paylibnative.api.entity.PaylibResultCase
import com.obvator.paylib.paylibnative.api.entity.PaylibResultPayment
import com.obvator.paylib.paylibnative.ui.common.ErrorType

internal fun invoiceResult(
    finishCode: ErrorType,
    invoiceId: String
): PaylibResultCase<PaylibResultPayment.Invoice.Completion, PaylibResultPayment.Invoice.Failure> =
    when (finishCode) {
        ErrorType.SUCCESSFUL_PAYMENT -> PaylibResultCase.Succeed(
            result = PaylibResultPayment.Invoice.Completion(
                invoiceId = invoiceId
            )
        )

        // Cancelled reuses the Completion payload, not Failure, so a user close still reports the
        // invoice id.
        ErrorType.CLOSED_BY_USER -> PaylibResultCase.Cancelled(
            result = PaylibResultPayment.Invoice.Completion(
                invoiceId = invoiceId
            )
        )

        // Because this when is an expression with no else branch, every ErrorType must be listed;
        // a new value will not compile until it is mapped here.
        ErrorType.DECLINED_BY_SERVER,
        ErrorType.PAYMENT_TIMEOUT,
        ErrorType.RESULT_UNKNOWN,
        ErrorType.UNHANDLED_FORM_ERROR -> invoiceFailure(invoiceId)
    }

/**
 * Builds a Failed result; invoiceId may be null here, unlike in invoiceResult.
 */
internal fun invoiceFailure(invoiceId: String?): PaylibResultCase<PaylibResultPayment.Invoice.Completion, PaylibResultPayment.Invoice.Failure> =
    PaylibResultCase.Failed(
        result = PaylibResultPayment.Invoice.Failure(
            invoiceId = invoiceId
        )
    )

internal fun applicationResult(
    finishCode: ErrorType,
    applicationId: String,
    purchaseId: String,
    invoiceId: String
): PaylibResultCase<PaylibResultPayment.Application.Completion, PaylibResultPayment.Application.Failure> {
    return when (finishCode) {

        ErrorType.SUCCESSFUL_PAYMENT -> PaylibResultCase.Succeed(
            result = PaylibResultPayment.Application.Completion(
                applicationId = applicationId,
                purchaseId = purchaseId,
                invoiceId = invoiceId
            )
        )

        ErrorType.CLOSED_BY_USER -> PaylibResultCase.Cancelled(
            result = PaylibResultPayment.Application.Completion(
                applicationId = applicationId,
                purchaseId = purchaseId,
                invoiceId = invoiceId
            )
        )

        // Failures derived from a finish code carry no errorCode; only direct callers of
        // applicationFailure can supply one.
        ErrorType.DECLINED_BY_SERVER,
        ErrorType.PAYMENT_TIMEOUT,
        ErrorType.RESULT_UNKNOWN,
        ErrorType.UNHANDLED_FORM_ERROR -> applicationFailure(
            applicationId = applicationId,
            purchaseId = purchaseId,
            invoiceId = invoiceId,
            errorCode = null
        )
    }
}

/**
 * Wraps the ids in a Failed result; applicationId is required, while the purchase and invoice ids
 * may be null.
 */
internal fun applicationFailure(
    applicationId: String,
    purchaseId: String?,
    invoiceId: String?,
    errorCode: Int?
): PaylibResultCase<PaylibResultPayment.Application.Completion, PaylibResultPayment.Application.Failure> {
    return PaylibResultCase.Failed(
        result = PaylibResultPayment.Application.Failure(
            applicationId = applicationId,
            purchaseId = purchaseId,
            invoiceId = invoiceId,
            errorCode = errorCode
        )
    )
}

/**
 * Follows the same mapping as applicationResult, but orderId is nullable even on success, e.g. a
 * Succeed may carry orderId = null.
 */
internal fun productResult(
    finishCode: ErrorType,
    orderId: String?,
    purchaseId: String,
    productId: String,
    invoiceId: String
): PaylibResultCase<PaylibResultPayment.Product.Completion, PaylibResultPayment.Product.Failure> {
    return when (finishCode) {
        ErrorType.SUCCESSFUL_PAYMENT -> PaylibResultCase.Succeed(
            result = PaylibResultPayment.Product.Completion(
                orderId = orderId,
                purchaseId = purchaseId,
                productId = productId,
                invoiceId = invoiceId
            )
        )

        ErrorType.CLOSED_BY_USER -> PaylibResultCase.Cancelled(
            result = PaylibResultPayment.Product.Completion(
                orderId = orderId,
                purchaseId = purchaseId,
                productId = productId,
                invoiceId = invoiceId
            )
        )

        ErrorType.DECLINED_BY_SERVER,
        ErrorType.PAYMENT_TIMEOUT,
        ErrorType.RESULT_UNKNOWN,
        ErrorType.UNHANDLED_FORM_ERROR -> productFailure(
            orderId = orderId,
            purchaseId = purchaseId,
            invoiceId = invoiceId,
            quantity = null,
            productId = productId,
            errorCode = null
        )
    }
}

/**
 * All fields are nullable; productResult passes named arguments, so it does not depend on this
 * parameter order.
 */
internal fun productFailure(
    purchaseId: String?,
    invoiceId: String?,
    orderId: String?,
    quantity: Int?,
    productId: String?,
    errorCode: Int?
): PaylibResultCase<PaylibResultPayment.Product.Completion, PaylibResultPayment.Product.Failure> {
    return PaylibResultCase.Failed(
        result = PaylibResultPayment.Product.Failure(
            orderId = orderId,
            purchaseId = purchaseId,
            productId = productId,
            invoiceId = invoiceId,
            quantity = quantity,
            errorCode = errorCode
        )
    )
}
