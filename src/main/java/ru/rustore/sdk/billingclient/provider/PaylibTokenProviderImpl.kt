/*
 * Adapts the billing client's pay-token provider to the payment library's token interface,
 * supplying the context and application id each request needs.
 */
package ru.rustore.sdk.billingclient.provider

import android.content.Context
import com.obvator.paylib.paylibpayment.api.domain.PaylibTokenProvider
import com.obvator.paylib.paylibpayment.api.domain.entity.PaylibToken
import ru.rustore.sdk.billingclient.data.PayTokenProvider

/**
 * The payment library's token is the pay token of this app's user.
 */
internal class PaylibTokenProviderImpl(
    private val payTokenProvider: PayTokenProvider,
    private val context: Context,
    private val applicationId: String,
) : PaylibTokenProvider {
    /**
     * forceUpdate passes straight through, and any failure of the provider propagates out of this
     * suspend call.
     */
    override suspend fun getToken(forceUpdate: Boolean): PaylibToken =
        PaylibToken(payTokenProvider.provide(context, forceUpdate, applicationId))
}
