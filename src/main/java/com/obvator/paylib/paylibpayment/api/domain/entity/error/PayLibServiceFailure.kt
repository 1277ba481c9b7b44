/*
 * Business errors the backend answers with, as a sealed hierarchy over PaylibException. Each keeps
 * the trace id, a user message and the numeric code, and passes no cause. The exception message
 * falls back to userMessage when message is null: with message null and userMessage "Card
 * declined", getMessage() gives "Card declined", and with both null the message is null.
 * PaymentFailure groups the payment errors. Its subclasses take the same four arguments and add
 * nothing, so callers tell them apart only by type.
 */
package com.obvator.paylib.paylibpayment.api.domain.entity.error

/**
 * A call the backend answered with a business error; userMessage is the text to show.
 */
public sealed class PayLibServiceFailure(
    traceId: String?,
    public val userMessage: String?,
    public val code: Int?,
    message: String?,
) : PaylibException(message ?: userMessage, traceId) {

    /**
     * Being sealed, a when over a PaymentFailure can cover the eight subclasses below without an
     * else branch.
     */
    public sealed class PaymentFailure(traceId: String?, userMessage: String?, code: Int?, message: String?) :
        PayLibServiceFailure(traceId, userMessage, code, message) {

        public class InvoiceExpiredError(traceId: String?, userMessage: String?, code: Int?, message: String?) :
            PaymentFailure(traceId, userMessage, code, message)

        public class AlreadyPayedError(traceId: String?, userMessage: String?, code: Int?, message: String?) :
            PaymentFailure(traceId, userMessage, code, message)

        public class PaymentCancelledError(traceId: String?, userMessage: String?, code: Int?, message: String?) :
            PaymentFailure(traceId, userMessage, code, message)

        public class InsufficientFundsError(traceId: String?, userMessage: String?, code: Int?, message: String?) :
            PaymentFailure(traceId, userMessage, code, message)

        public class InvoiceIsInProgressError(traceId: String?, userMessage: String?, code: Int?, message: String?) :
            PaymentFailure(traceId, userMessage, code, message)

        public class PhoneValidationError(traceId: String?, userMessage: String?, code: Int?, message: String?) :
            PaymentFailure(traceId, userMessage, code, message)

        public class PaymentCheckingError(traceId: String?, userMessage: String?, code: Int?, message: String?) :
            PaymentFailure(traceId, userMessage, code, message)

        public class PurchaseCheckingError(traceId: String?, userMessage: String?, code: Int?, message: String?) :
            PaymentFailure(traceId, userMessage, code, message)
    }
}
