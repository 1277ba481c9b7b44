/*
 * Carries a Super App token string together with its numeric appId.
 */
package ru.rustore.sdk.billingclient.domain.model

public data class SuperAppToken(
    val tokenValue: String,
    val appId: Long,
)
