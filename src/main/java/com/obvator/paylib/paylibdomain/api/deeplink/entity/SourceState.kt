package com.obvator.paylib.paylibdomain.api.deeplink.entity

/**
 * The payment a return deeplink belongs to: an invoice, a product purchase or an application
 * payment.
 */
sealed class SourceState {

    data class Invoice(val invoiceId: String) : SourceState()

    /**
     * Only productId is required; price, currency and the texts may be absent.
     */
    data class Product(
        val orderId: String?,
        val productId: String,
        val price: Int?,
        val currency: String?,
        val description: String?,
        val title: String?
    ) : SourceState()

    /**
     * Only applicationId is required; the rest may be null.
     */
    data class Application(
        val applicationId: String,
        val orderId: String?,
        val paymentId: String?,
        val applicationName: String?
    ) : SourceState()
}
