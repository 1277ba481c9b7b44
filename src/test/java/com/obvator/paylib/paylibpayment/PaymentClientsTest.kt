/*
 * Exercises the purchases, products, cards and invoice network clients against the server started
 * by a fresh PaymentTestEnvironment for each test, and tearDown stops that server. Each test runs
 * under runBlocking and walks one resource through its states. The tests rely on the backend
 * declining payments until acceptPayments is set.
 */
package com.obvator.paylib.paylibpayment

import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentMethod
import com.obvator.paylib.paylibpayment.api.domain.entity.WayToAddCard
import com.obvator.paylib.paylibpayment.api.network.entity.products.ProductStatus
import com.obvator.paylib.paylibpayment.api.network.entity.products.ProductType
import com.obvator.paylib.paylibpayment.api.network.entity.purchases.PurchaseState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaymentClientsTest {
    private val environment = PaymentTestEnvironment()
    private val tools = environment.paymentTools
    private val backend = environment.backend

    @After
    fun tearDown() = backend.stop()

    @Test
    fun purchaseIsCreatedPaidConfirmedOrDeleted() = runBlocking {
        val purchases = tools.purchasesNetworkClient
        // A freshly started backend has no purchases.
        assertEquals(emptyList<Any>(), purchases.getPurchases().purchases)

        val unpaid = purchases.createPurchase("full_game_version", "order-1", null, "payload")
        assertEquals(0, unpaid.code)
        val purchaseId = unpaid.purchaseId!!
        // Unpaid, the wait for PAID runs out with the purchase as it was.
        val waited = purchases.getPurchaseInfo(purchaseId, PurchaseState.PAID, 1).purchase!!
        assertEquals(PurchaseState.INVOICE_CREATED, waited.purchaseState)
        assertEquals("order-1", waited.orderId)
        assertNotNull(waited.purchaseTime)
        // Code 0 is success for these calls, and deleting leaves the list empty again.
        assertEquals(0, purchases.deletePurchase(purchaseId).code)
        assertEquals(emptyList<Any>(), purchases.getPurchases().purchases)

        // Adds a consumable product with amount 100, so a paid purchase of it can be confirmed and
        // consumed.
        backend.addProduct("coins", "CONSUMABLE", 100, "Coins", "In-game coins")
        val created = purchases.createPurchase("coins", "order-2", 1, "payload")
        backend.acceptPayments = true
        // Paying with the web method after acceptPayments is set moves the purchase to PAID, and
        // the wait bounded by 5 sees that.
        tools.invoiceNetworkClient.postInvoice(created.invoiceId!!, PaymentMethod.Web(isCardShouldBeSaved = false))
        val paid = purchases.getPurchaseInfo(created.purchaseId!!, PurchaseState.PAID, 5).purchase!!
        assertEquals(PurchaseState.PAID, paid.purchaseState)
        // Confirming the consumable leaves it listed as CONSUMED, with its type and amount kept.
        assertEquals(0, purchases.confirmPurchase(paid.purchaseId!!, "payload").code)
        val confirmed = purchases.getPurchases().purchases.single()
        assertEquals("coins", confirmed.productId)
        assertEquals(PurchaseState.CONSUMED, confirmed.purchaseState)
        assertEquals(ProductType.CONSUMABLE, confirmed.productType)
        assertEquals(100, confirmed.amount)
    }

    @Test
    fun productsAreReadByTheirIds() = runBlocking {
        // Unknown ids are left out, so asking for two ids returns only the known product.
        val product = tools.productsNetworkClient.getProducts(listOf("full_game_version", "unknown")).products.single()
        assertEquals("full_game_version", product.productId)
        assertEquals(ProductStatus.ACTIVE, product.productStatus)
        assertEquals(19900, product.price)
        assertEquals("RUB", product.currency)
    }

    @Test
    fun cardsAreListedAddedAndDeleted() = runBlocking {
        val cards = tools.cardsNetworkClient
        assertEquals(0, cards.getCards().cards.size)
        // The web way passes success and failure return URLs. The answer's formUrl points at the
        // backend, and the card is already listed afterwards.
        val added = cards.addCard("order-1", WayToAddCard.Web("https://return.example/ok", "https://return.example/fail"))
        assertEquals(0, added.error?.code)
        assertTrue(added.formUrl!!.startsWith(backend.baseUrl))
        val card = cards.getCards().cards.single()
        assertEquals(0, cards.deleteCard(card.id).error?.code)
        assertEquals(0, cards.getCards().cards.size)
        // Deleting the same id a second time reports 404 in error.code instead of throwing.
        assertEquals(404, cards.deleteCard(card.id).error?.code)
    }

    @Test
    fun invoiceIsReadDeclinedAndPaidByMobileWithSmsCode() = runBlocking {
        val invoiceId = tools.purchasesNetworkClient.createPurchase("full_game_version", "order-1", 2, "").invoiceId!!
        val invoices = tools.invoiceNetworkClient

        val invoice = invoices.getFullInvoice(invoiceId)
        assertEquals("created", invoice.invoiceStatus)
        assertEquals("Full game version", invoice.title)
        // The quantity 2 passed when creating the purchase comes back as the value 2.0.
        assertEquals(2.0, invoice.quantity!!.value, 0.0)
        assertTrue(invoice.paymentWays.isNotEmpty())
        assertNotNull(invoice.meta?.traceId)
        // The stand-in answers unpaid: a card payment is declined.
        tools.cardsNetworkClient.addCard("order-1", WayToAddCard.Sbolpay("app://return"))
        val cardId = tools.cardsNetworkClient.getCards().cards.single().id
        // Paying with a card added through the sbolpay way, while payments are declined, gives
        // error code 5001. Waiting for executed with a bound of 1 then times out.
        assertEquals(5001, invoices.postInvoice(invoiceId, PaymentMethod.ByCard(cardId)).error?.code)
        val timedOut = invoices.getInvoice(invoiceId, "executed", 1)
        assertTrue(timedOut.isLongPollingTimedOut)

        // Paying by mobile answers with SMS constraints for a 4-digit code. A wrong code gives
        // 5402, and a resend returns constraints again. The backend's own code is accepted once
        // acceptPayments is on, and the invoice then reaches executed within the wait.
        val sms = invoices.postInvoice(invoiceId, PaymentMethod.Mobile("+70000000000"))
        assertEquals(4, sms.smsConfirmConstraints!!.smsCodeLength)
        assertEquals(5402, invoices.verifyPhoneNumber(invoiceId, "wrong").error?.code)
        assertNotNull(invoices.requestSmsWithVerifyCode(invoiceId).smsConfirmConstraints)
        backend.acceptPayments = true
        assertEquals(0, invoices.verifyPhoneNumber(invoiceId, backend.smsCode(invoiceId)!!).error?.code)
        val executed = invoices.getInvoice(invoiceId, "executed", 5)
        assertEquals("executed", executed.invoiceStatus)
        assertFalse(executed.isLongPollingTimedOut)
    }
}
