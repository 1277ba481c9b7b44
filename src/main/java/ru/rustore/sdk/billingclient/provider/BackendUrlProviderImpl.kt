/*
 * Gives the payment library the backend base URL fixed at construction.
 */
package ru.rustore.sdk.billingclient.provider

import com.obvator.paylib.paylibpayment.api.config.BackendUrlProvider

internal class BackendUrlProviderImpl(override val baseUrl: String) : BackendUrlProvider
