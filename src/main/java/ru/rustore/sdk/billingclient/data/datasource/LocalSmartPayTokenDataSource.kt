/*
 * Keeps one SmartPayTokenDto in memory. get returns null until set is called, and each set
 * replaces the previous token.
 */
package ru.rustore.sdk.billingclient.data.datasource

import ru.rustore.sdk.billingclient.data.dto.SmartPayTokenDto

internal class LocalSmartPayTokenDataSource {
    private var smartPayToken: SmartPayTokenDto? = null

    fun get() = smartPayToken

    fun set(dto: SmartPayTokenDto) {
        smartPayToken = dto
    }
}
