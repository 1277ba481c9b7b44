/*
 * Requests a smart pay token from the network. It packs the app id, super-app token, package name
 * and signatures into a SmartPayTokenBody and sends it with SmartPayTokenApi.getToken, which
 * returns the SmartPayTokenResponse.
 */
package ru.rustore.sdk.billingclient.data.datasource

import ru.rustore.sdk.billingclient.data.dto.SmartPayTokenBody
import ru.rustore.sdk.billingclient.data.dto.SmartPayTokenResponse
import ru.rustore.sdk.billingclient.data.network.SmartPayTokenApi

internal class RemoteSmartPayTokenDataSource(
    private val api: SmartPayTokenApi,
) {

    /**
     * Errors from the api call reach the caller unchanged.
     */
    suspend fun get(
        appId: Long,
        superAppToken: String,
        packageName: String,
        signatures: List<String>,
    ): SmartPayTokenResponse = api.getToken(
        body = SmartPayTokenBody(
            appId = appId,
            packageName = packageName,
            signatures = signatures,
            superAppToken = superAppToken,
        )
    )
}
