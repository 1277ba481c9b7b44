/*
 * Ways to add a card: by return deeplink, or by web page with return and fail URLs.
 */
package com.obvator.paylib.paylibpayment.api.domain.entity

public sealed class WayToAddCard {
    public data class Sbolpay(val returnDeeplink: String) : WayToAddCard()

    public data class Web(val returnUrl: String, val failUrl: String) : WayToAddCard()
}
