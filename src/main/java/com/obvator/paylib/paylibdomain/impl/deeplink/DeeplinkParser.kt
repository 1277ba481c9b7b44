/*
 * Turns a return deeplink back into a FinishReason. It reads the JSON details that
 * PaylibDeeplinkFactoryImpl put into the DEEPLINK_DETAILS_PARAMETER query parameter, maps them to
 * DeeplinkDetails and picks the reason by payment type. A missing parameter or unreadable JSON
 * becomes a ReturnDeeplinkParseError whose message holds the link.
 */
package com.obvator.paylib.paylibdomain.impl.deeplink

import android.net.Uri
import com.obvator.paylib.paylibdomain.api.deeplink.PaylibDeeplinkParser
import com.obvator.paylib.paylibdomain.api.deeplink.entity.DeeplinkPaymentType
import com.obvator.paylib.paylibdomain.api.deeplink.entity.ReturnDeeplinkParseError
import com.obvator.paylib.paylibdomain.api.deeplink.entity.SbolPayFinishState
import com.obvator.paylib.paylibdomain.api.entity.FinishReason
import com.obvator.paylib.paylibdomain.impl.deeplink.entity.DeeplinkDetailsJson
import com.obvator.paylib.paylibdomain.impl.deeplink.entity.toDeeplinkDetails
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import kotlinx.serialization.json.Json

/**
 * Query parameter the bank app adds to a sbolpay return deeplink with the payment's outcome.
 */
private const val SBOLPAY_STATE_PARAMETER = "state"

internal class DeeplinkParser(
    loggerFactory: PaylibLoggerFactory,
    private val json: Json
) : PaylibDeeplinkParser {

    private val logger = loggerFactory.get("DeeplinkParser")

    override fun parse(deeplink: String): FinishReason {
        logger.d { "parse($deeplink)" }
        val uri = Uri.parse(deeplink)
        val details = try {
            // A missing parameter makes checkNotNull throw IllegalStateException, which the second
            // catch reports as no details.
            val payload = checkNotNull(uri.getQueryParameter(DEEPLINK_DETAILS_PARAMETER)) { "No details" }
            // Decoding failures are kotlinx.serialization SerializationException, a subclass of
            // IllegalArgumentException, so they land in the first catch.
            json.decodeFromString(DeeplinkDetailsJson.serializer(), payload).toDeeplinkDetails()
        } catch (e: IllegalArgumentException) {
            throw ReturnDeeplinkParseError("Unreadable return deeplink: $deeplink", e)
        } catch (e: IllegalStateException) {
            throw ReturnDeeplinkParseError("No details in return deeplink: $deeplink", e)
        }
        // The when covers every DeeplinkPaymentType subclass, so adding one breaks compilation
        // here until it is mapped. In the first branch, state=Success gives SUCCESS because case
        // is ignored, state=done gives INCORRECT, and a missing state gives the stateless
        // completion.
        return when (val type = details.paymentType) {
            // Without the bank app's outcome only the completion is known.
            is DeeplinkPaymentType.Sbolpay -> uri.getQueryParameter(SBOLPAY_STATE_PARAMETER)?.let { state ->
                FinishReason.SbolPayCompletedWithState(
                    SbolPayFinishState.values().firstOrNull { it.name.equals(state, ignoreCase = true) }
                        ?: SbolPayFinishState.INCORRECT,
                    details.sourceState
                )
            } ?: FinishReason.SbolPayCompleted
            is DeeplinkPaymentType.Sbp -> FinishReason.SbpPayCompletedWithState(details.sourceState)
            is DeeplinkPaymentType.Tinkoff -> FinishReason.TinkoffPayCompletedWithState(type.isSuccessful, details.sourceState)
        }
    }
}
