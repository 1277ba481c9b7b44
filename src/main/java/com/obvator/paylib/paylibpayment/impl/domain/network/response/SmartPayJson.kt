/*
 * Shared parts of the payment answers: the error block, cards with loyalty details, and payment
 * ways. Each has a mapper into its API entity.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.response

import com.obvator.paylib.paylibpayment.api.domain.entity.CardWithLoyalty
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentWay
import com.obvator.paylib.paylibpayment.api.network.response.ResponseError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The error block of the payment answers, {"code", "message", "description"}.
 */
@Serializable
internal data class ErrorJson(
    val code: Int,
    @SerialName("message") val userMessage: String?,
    val description: String?,
) {
    /**
     * code has no default, so an error block without "code" fails decoding.
     */
    fun toResponseError() = ResponseError(code, userMessage, description)
}

/**
 * loyaltyAvailability reads as false when absent. With JsonFormatProvider's settings, any other
 * missing nullable key reads as null. id and info are required.
 */
@Serializable
internal data class CardJson(
    val id: String,
    val info: String,
    val image: String?,
    val bankName: String?,
    val paymentWay: CardWithLoyalty.PaymentWay?,
    val loyaltyAvailability: Boolean = false,
    val loyalty: LoyaltyJson?,
) {
    /**
     * A Loyalty object is built only when the loyalty block is present.
     */
    fun toCard() = CardWithLoyalty(
        id = id,
        info = info,
        image = image,
        bankName = bankName,
        paymentWay = paymentWay,
        loyaltyAvailability = loyaltyAvailability,
        loyalty = loyalty?.let { CardWithLoyalty.Loyalty(it.maxAmount, it.visualLabel) },
    )
}

@Serializable
internal data class LoyaltyJson(val maxAmount: Int?, val visualLabel: String?)

/**
 * type is required; a value that PaymentWay.Type does not know fails decoding.
 */
@Serializable
internal data class PaymentWayJson(val type: PaymentWay.Type, val actionTitle: String?) {
    fun toPaymentWay() = PaymentWay(type, actionTitle)
}
