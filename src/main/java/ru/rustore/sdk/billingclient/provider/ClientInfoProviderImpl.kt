/*
 * Gives the payment library the application id fixed at construction.
 */
package ru.rustore.sdk.billingclient.provider

import com.obvator.paylib.paylibpayment.api.domain.PaylibClientInfoProvider

internal class ClientInfoProviderImpl(override val applicationId: String) : PaylibClientInfoProvider
