/*
 * Converts deeplink details between the JSON entity and the domain model in both directions,
 * delegating each field to its own mapper.
 */
package com.obvator.paylib.paylibdomain.impl.deeplink.entity

import com.obvator.paylib.paylibdomain.api.deeplink.entity.DeeplinkDetails
import com.obvator.paylib.paylibdomain.api.deeplink.entity.SourceState

/**
 * A missing source_state stays null instead of being mapped.
 */
internal fun DeeplinkDetailsJson.toDeeplinkDetails(): DeeplinkDetails =
    DeeplinkDetails(
        sourceState = sourceState?.toSourceState(),
        paymentType = deeplinkPaymentType.toDeeplinkPaymentType()
    )

internal fun DeeplinkDetails.toDeeplinkDetailsJson(): DeeplinkDetailsJson =
    DeeplinkDetailsJson(
        sourceState = sourceState?.toSourceStateJson(),
        deeplinkPaymentType = paymentType.toDeeplinkPaymentWayJson()
    )
