/*
 * Maps the payment library's general error and request metadata responses into the billing
 * client's own model types, copying each field across unchanged, with no validation or defaults.
 */
package ru.rustore.sdk.billingclient.model.common.converter

import ru.rustore.sdk.billingclient.model.common.DigitalShopGeneralError
import ru.rustore.sdk.billingclient.model.common.RequestMeta

internal fun com.obvator.paylib.paylibpayment.api.network.response.DigitalShopGeneralError.toInternal() =
    DigitalShopGeneralError(
        name = this.name,
        code = this.code,
        description = this.description,
    )

internal fun com.obvator.paylib.paylibpayment.api.network.response.RequestMeta.toInternal() =
    RequestMeta(
        traceId = this.traceId,
    )
