/*
 * Serializable mirror of SourceState used inside the JSON of a return deeplink, with two
 * converters that copy each field one to one. Because the sealed class is serialized
 * polymorphically, each object carries a "type" field holding its SerialName: invoice, product or
 * application. The snake_case names are what the factory writes and the parser reads, so both
 * sides depend on them.
 */
package com.obvator.paylib.paylibdomain.impl.deeplink.entity

import com.obvator.paylib.paylibdomain.api.deeplink.entity.SourceState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal sealed class SourceStateJson {

    @SerialName("invoice")
    @Serializable
    data class Invoice(
        @SerialName("invoice_id")
        val invoiceId: String
    ) : SourceStateJson()

    /**
     * Nullable fields here have no defaults. With Json's default settings, a key may therefore
     * hold null but may not be left out.
     */
    @SerialName("product")
    @Serializable
    data class Product(
        @SerialName("order_id")
        val orderId: String?,
        @SerialName("product_id")
        val productId: String,
        val price: Int?,
        val currency: String?,
        val description: String?,
        val title: String?
    ) : SourceStateJson()

    @SerialName("application")
    @Serializable
    data class Application(
        @SerialName("application_id")
        val applicationId: String,
        @SerialName("order_id")
        val orderId: String?,
        @SerialName("payment_id")
        val paymentId: String?,
        @SerialName("application_name")
        val applicationName: String?
    ) : SourceStateJson()
}

/**
 * Both converters are exhaustive over the sealed types, so a new SourceState variant needs a
 * branch in each.
 */
internal fun SourceStateJson.toSourceState(): SourceState =
    when (this) {
        is SourceStateJson.Invoice -> SourceState.Invoice(invoiceId)
        is SourceStateJson.Product -> SourceState.Product(orderId, productId, price, currency, description, title)
        is SourceStateJson.Application -> SourceState.Application(applicationId, orderId, paymentId, applicationName)
    }

internal fun SourceState.toSourceStateJson(): SourceStateJson =
    when (this) {
        is SourceState.Invoice -> SourceStateJson.Invoice(invoiceId)
        is SourceState.Product -> SourceStateJson.Product(orderId, productId, price, currency, description, title)
        is SourceState.Application -> SourceStateJson.Application(applicationId, orderId, paymentId, applicationName)
    }
