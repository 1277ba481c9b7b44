/*
 * A closed set of payment outcomes, so a when over it can be exhaustive. Success always has
 * purchase, product and invoice ids, while any Failure field may be null. Cancelled keeps only the
 * purchase id.
 */
package ru.rustore.sdk.billingclient.model.purchase

public sealed class PaymentResult {

    public data class Success(
        val orderId: String?,
        val purchaseId: String,
        val productId: String,
        val invoiceId: String,
    ) : PaymentResult()

    public data class Failure(
        val purchaseId: String?,
        val invoiceId: String?,
        val orderId: String?,
        val quantity: Int?,
        val productId: String?,
        val errorCode: Int?,
    ) : PaymentResult()

    public data class Cancelled(
        val purchaseId: String,
    ) : PaymentResult()

    /**
     * The payment library answered with no payment result.
     */
    public object InvalidPaymentState : PaymentResult()
}
