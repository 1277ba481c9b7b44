package ru.rustore.sdk.billingclient

import ru.rustore.sdk.billingclient.domain.model.SuperAppToken

/**
 * Supplied by a host app without RuStore: its own token, exchanged for a SmartPay token.
 */
public fun interface SuperAppTokenProvider {
    /**
     * The return type allows null. Being a fun interface, it can be implemented by a Kotlin
     * lambda.
     */
    public fun provide(): SuperAppToken?
}
