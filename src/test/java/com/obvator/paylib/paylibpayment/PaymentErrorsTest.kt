/*
 * Checks how the purchases client turns refused tokens, server errors and lost connections into
 * PayLibBackendFailure types, while business errors come back as codes in the response. Each test
 * gets a fresh PaymentTestEnvironment.
 */
package com.obvator.paylib.paylibpayment

import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibBackendFailure
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentErrorsTest {
    private val environment = PaymentTestEnvironment()
    private val purchases = environment.paymentTools.purchasesNetworkClient
    private val backend = environment.backend

    @After
    fun tearDown() = backend.stop()

    @Test
    fun refusedOrMissingTokenIsAnAuthErrorAndTheNextCallAsksForANewToken() {
        // The backend accepts only acceptedToken, so the provider's "user-token" is refused with
        // an AuthError that carries a trace id. forcedTokenRequests must then read [false, true]:
        // the first request was normal and the one after the refusal was forced.
        backend.acceptedToken = "another-token"
        val refused = assertThrows(PayLibBackendFailure.AuthError::class.java) { runBlocking { purchases.getPurchases() } }
        assertNotNull(refused.traceId)
        backend.acceptedToken = "user-token"
        runBlocking { purchases.getPurchases() }
        assertEquals(listOf(false, true), environment.forcedTokenRequests)

        // A null token makes the provider throw, and that also surfaces as AuthError.
        environment.token = null
        assertThrows(PayLibBackendFailure.AuthError::class.java) { runBlocking { purchases.getPurchases() } }
    }

    @Test
    fun serverErrorAndMissingInternetAreBackendFailures() {
        // Only the next call fails, and its HTTP status ends up in ServerError.code.
        backend.failNextCall(503)
        val serverError = assertThrows(PayLibBackendFailure.ServerError::class.java) { runBlocking { purchases.getPurchases() } }
        assertEquals(503, serverError.code)

        // An active network without internet and a stopped backend both surface as
        // NoInternetError. Internet is switched back on first so the second case tests only the
        // stopped server.
        environment.setInternet(false)
        assertThrows(PayLibBackendFailure.NoInternetError::class.java) { runBlocking { purchases.getPurchases() } }
        environment.setInternet(true)
        backend.stop()
        assertThrows(PayLibBackendFailure.NoInternetError::class.java) { runBlocking { purchases.getPurchases() } }
    }

    @Test
    fun businessErrorsComeBackAsResponseCodes() = runBlocking {
        val unknown = purchases.createPurchase("unknown_product", "order-1", null, "")
        assertEquals(404, unknown.code)
        assertEquals("Product not found", unknown.errorMessage)

        val unpaid = purchases.createPurchase("full_game_version", "order-2", null, "")
        // Confirming an unpaid purchase answers 409, and deleting an unknown id answers 404, both
        // as codes.
        assertEquals(409, purchases.confirmPurchase(unpaid.purchaseId!!, "").code)
        assertEquals(404, purchases.deletePurchase("no-such-purchase").code)
    }
}
