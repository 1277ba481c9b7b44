/*
 * Models a closed sheet's outcome. PaylibResultPayment names what was paid for (Invoice,
 * Application or Product) and wraps a PaylibResultCase. That case says whether the payment
 * succeeded, was cancelled or failed, and carries that kind's Completion or Failure record as
 * payload.
 */
package com.obvator.paylib.paylibnative.api.entity

/**
 * What a closed payment sheet hands back to the caller that opened it.
 */
public sealed interface PaylibResult

/**
 * The sheet closed before its launch state allowed a result to be built.
 */
public object PaylibResultUnknown : PaylibResult

/**
 * payload is typed Any, so a reader matches the case subclass and casts. The unused type slot is
 * Nothing, which by covariance lets Succeed<C> stand for any PaylibResultCase<C, F>.
 */
public sealed class PaylibResultCase<out C : Any, out F : Any>(public val payload: Any) {
    public class Succeed<out C : Any>(result: C) : PaylibResultCase<C, Nothing>(result)

    /**
     * A cancelled case carries a completion-type record, not a Failure.
     */
    public class Cancelled<out C : Any>(result: C) : PaylibResultCase<C, Nothing>(result)

    public class Failed<out F : Any>(result: F) : PaylibResultCase<Nothing, F>(result)
}

public sealed class PaylibResultPayment(public val case: PaylibResultCase<*, *>) : PaylibResult {

    public class Invoice(case: PaylibResultCase<Invoice.Completion, Invoice.Failure>) : PaylibResultPayment(case) {
        public data class Completion(val invoiceId: String)

        /**
         * Unlike the completion, a failure may carry no invoice id.
         */
        public data class Failure(val invoiceId: String?)
    }

    public class Application(case: PaylibResultCase<Application.Completion, Application.Failure>) : PaylibResultPayment(case) {
        public data class Completion(val applicationId: String, val purchaseId: String, val invoiceId: String)

        public data class Failure(
            val applicationId: String,
            val purchaseId: String?,
            val invoiceId: String?,
            val errorCode: Int?,
        )
    }

    public class Product(case: PaylibResultCase<Product.Completion, Product.Failure>) : PaylibResultPayment(case) {
        public data class Completion(
            val orderId: String?,
            val purchaseId: String,
            val productId: String,
            val invoiceId: String,
        )

        public data class Failure(
            val orderId: String?,
            val purchaseId: String?,
            val productId: String?,
            val invoiceId: String?,
            val quantity: Int?,
            val errorCode: Int?,
        )
    }
}
