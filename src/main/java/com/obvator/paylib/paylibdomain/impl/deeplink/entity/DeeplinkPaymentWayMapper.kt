/*
 * Maps the JSON payment way to the domain payment type and back, one branch per variant.
 */
package com.obvator.paylib.paylibdomain.impl.deeplink.entity

import com.obvator.paylib.paylibdomain.api.deeplink.entity.DeeplinkPaymentType

/**
 * Exhaustive over the sealed JSON class, so a new subtype won't compile until it gets a branch
 * here.
 */
internal fun DeeplinkPaymentWayJson.toDeeplinkPaymentType(): DeeplinkPaymentType =
    when (this) {
        is DeeplinkPaymentWayJson.SbolpayPaymentWayJson -> DeeplinkPaymentType.Sbolpay
        is DeeplinkPaymentWayJson.SbpPaymentWayJson -> DeeplinkPaymentType.Sbp
        is DeeplinkPaymentWayJson.Tinkoff -> DeeplinkPaymentType.Tinkoff(isSuccessful = isSuccessful)
    }

/**
 * Only Tinkoff carries data, its isSuccessful flag.
 */
internal fun DeeplinkPaymentType.toDeeplinkPaymentWayJson(): DeeplinkPaymentWayJson =
    when (this) {
        is DeeplinkPaymentType.Sbolpay -> DeeplinkPaymentWayJson.SbolpayPaymentWayJson
        is DeeplinkPaymentType.Sbp -> DeeplinkPaymentWayJson.SbpPaymentWayJson
        is DeeplinkPaymentType.Tinkoff -> DeeplinkPaymentWayJson.Tinkoff(isSuccessful = isSuccessful)
    }
