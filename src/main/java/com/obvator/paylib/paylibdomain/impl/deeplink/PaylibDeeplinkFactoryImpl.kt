/*
 * Writes DeeplinkDetails into the host's return deeplink so DeeplinkParser can read them back.
 * Both sides share DEEPLINK_DETAILS_PARAMETER and the DeeplinkDetailsJson serializer, so a change
 * to either must be made on both sides.
 */
package com.obvator.paylib.paylibdomain.impl.deeplink

import android.net.Uri
import com.obvator.paylib.paylibdomain.api.deeplink.PaylibDeeplinkFactory
import com.obvator.paylib.paylibdomain.api.deeplink.entity.DeeplinkDetails
import com.obvator.paylib.paylibdomain.api.deeplink.entity.ReturnDeeplinkParseError
import com.obvator.paylib.paylibdomain.impl.deeplink.entity.DeeplinkDetailsJson
import com.obvator.paylib.paylibdomain.impl.deeplink.entity.toDeeplinkDetailsJson
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import kotlinx.serialization.json.Json

/**
 * Query parameter of the return deeplink that holds the DeeplinkDetailsJson.
 */
internal const val DEEPLINK_DETAILS_PARAMETER = "paylib_details"

/**
 * Makes return deeplinks: the host's initial deeplink with the details as JSON in a query
 * parameter.
 */
internal class PaylibDeeplinkFactoryImpl(
    private val json: Json,
    loggerFactory: PaylibLoggerFactory
) : PaylibDeeplinkFactory {

    private val logger = loggerFactory.get("PaylibDeeplinkFactoryImpl")

    override fun createDeeplink(initialReturnDeeplink: String, details: DeeplinkDetails): String {
        val uri = Uri.parse(initialReturnDeeplink)
        // Rejects links with no scheme, such as "return", and opaque links, such as "mailto:x",
        // which cannot take query parameters.
        if (uri.scheme.isNullOrEmpty() || !uri.isHierarchical) {
            throw ReturnDeeplinkParseError("Not a deeplink: $initialReturnDeeplink")
        }
        val payload = json.encodeToString(DeeplinkDetailsJson.serializer(), details.toDeeplinkDetailsJson())
        // appendQueryParameter encodes the JSON and keeps any query parameters the initial link
        // already had.
        return uri.buildUpon().appendQueryParameter(DEEPLINK_DETAILS_PARAMETER, payload).build().toString()
            .also { logger.d { "createDeeplink($it)" } }
    }
}
