/*
 * Smart Pay token data; construction throws IllegalArgumentException for a blank token value.
 */
package ru.rustore.sdk.billingclient.domain.model

public data class SmartPayToken(
    val tokenValue: String,
    val receivingTime: Long,
    val userId: UserId,
    val activeTime: Int,
) {
    init {
        require(tokenValue.isNotBlank())
    }
}
