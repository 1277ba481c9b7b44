/*
 * Models an invoice as shown for payment: its amount text, its saved cards and the payment ways it
 * allows.
 */
package com.obvator.paylib.paylibpayment.api.domain.entity

public data class Invoice(
    val invoiceId: String,
    val icon: String?,
    val title: String,
    val visibleAmount: String,
    val isSubscription: Boolean,
    val cards: List<CardWithLoyalty>,
    val paymentWays: List<PaymentWay>,
    val loyaltyInfoState: LoyaltyInfoState,
) {
    /**
     * Tracks where this invoice's loyalty information stands: none, ready to load, or loaded.
     */
    public enum class LoyaltyInfoState {
        NONE,
        READY_TO_LOAD,
        LOADED,
    }
}

public data class PaymentWay(val type: Type, val actionTitle: String?) {
    public enum class Type {
        CARD,
        MOBILE,
        NEW,
        TINKOFFPAY,
        SBOLPAY,
        SBP,
    }
}

/**
 * A saved card; info is its masked number.
 */
public data class CardWithLoyalty(
    val id: String,
    val info: String,
    val image: String?,
    val bankName: String?,
    val paymentWay: PaymentWay?,
    val loyaltyAvailability: Boolean,
    val loyalty: Loyalty?,
) {
    /**
     * Narrower than PaymentWay.Type: a saved card is paid either as a card or through SBOLPAY.
     */
    public enum class PaymentWay {
        CARD,
        SBOLPAY,
    }

    public data class Loyalty(val maxAmount: Int?, val visualLabel: String?)
}
