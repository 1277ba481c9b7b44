package com.obvator.paylib.paylibpayment.api.domain.entity

/**
 * Sealed, so every exhaustive when over it must be updated when a method is added.
 */
public sealed class PaymentMethod {
    public data class ByCard(val cardId: String) : PaymentMethod()

    public data class WithLoyalty(val operations: List<PaymentOperation>) : PaymentMethod()

    /**
     * The deeplink-taking methods give the link that leads back into the app after paying
     * elsewhere.
     */
    public data class ViaSbolPayLink(val returnDeeplink: String) : PaymentMethod()

    /**
     * On the bank's page; with isCardShouldBeSaved the page takes a new card that is saved.
     */
    public data class Web(val isCardShouldBeSaved: Boolean) : PaymentMethod()

    public data class Sbp(val returnDeeplink: String) : PaymentMethod()

    public data class Mobile(val phoneNumber: String) : PaymentMethod()

    public data class TinkoffPay(val returnDeeplink: String) : PaymentMethod()
}

/**
 * One part of a payment with loyalty: the card it is taken from and, for bonuses, the amount.
 */
public data class PaymentOperation(val cardId: String, val amount: Int?)
