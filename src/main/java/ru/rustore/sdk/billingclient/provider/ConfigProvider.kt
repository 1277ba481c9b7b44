package ru.rustore.sdk.billingclient.provider

import com.obvator.paylib.paylibpayment.api.config.InternalConfigProvider

/**
 * The billing client sets no internal settings: the library's defaults hold.
 */
internal class ConfigProvider : InternalConfigProvider {
    /**
     * Returns Kotlin's immutable empty map, so no setting can be added to it.
     */
    override fun get(): Map<String, String> = emptyMap()
}
