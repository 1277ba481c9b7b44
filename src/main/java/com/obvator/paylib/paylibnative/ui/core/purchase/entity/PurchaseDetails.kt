package com.obvator.paylib.paylibnative.ui.core.purchase.entity

/**
 * A purchase made for the launch; invoiceId is known once the purchase has been created here.
 */
internal data class PurchaseDetails(
    val type: PurchaseType,
    val orderId: String?,
    val purchaseId: String,
    val invoiceId: String? = null,
) {
    /**
     * PurchaseStartAction always builds PRODUCT, with purchaseId and invoiceId both present.
     */
    enum class PurchaseType { PRODUCT, APPLICATION }
}
