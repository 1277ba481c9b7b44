/*
 * Payment route of a return deeplink; one variant also carries a success flag.
 */
package com.obvator.paylib.paylibdomain.api.deeplink.entity

sealed class DeeplinkPaymentType {

    object Sbolpay : DeeplinkPaymentType()

    object Sbp : DeeplinkPaymentType()

    data class Tinkoff(val isSuccessful: Boolean) : DeeplinkPaymentType()
}
