/*
 * Sealed hierarchy for the payment way in deeplink JSON; the SerialName on each subtype is the
 * discriminator value written and read.
 */
package com.obvator.paylib.paylibdomain.impl.deeplink.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal sealed class DeeplinkPaymentWayJson {

    @SerialName("sbolpay")
    @Serializable
    object SbolpayPaymentWayJson : DeeplinkPaymentWayJson()

    @SerialName("sbp")
    @Serializable
    object SbpPaymentWayJson : DeeplinkPaymentWayJson()

    /**
     * Only this variant carries a body field, is_successful.
     */
    @SerialName("tinkoff_p")
    @Serializable
    data class Tinkoff(
        @SerialName("is_successful")
        val isSuccessful: Boolean
    ) : DeeplinkPaymentWayJson()
}
