/*
 * JSON shape of deeplink details: a nullable source_state and a required deeplink_payment_type,
 * decoded polymorphically by its subtype.
 */
package com.obvator.paylib.paylibdomain.impl.deeplink.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DeeplinkDetailsJson(
    @SerialName("source_state")
    val sourceState: SourceStateJson?,
    @SerialName("deeplink_payment_type")
    val deeplinkPaymentType: DeeplinkPaymentWayJson
)
