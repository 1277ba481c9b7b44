/*
 * Drives the domain component end to end against the backend that PaymentTestEnvironment provides.
 * It covers card payment, mobile payment with an SMS code, and reads of products and purchases.
 * PaylibDomainComponent.create receives the check-invoice-executed flag, a logger factory, the
 * environment's payment tools and the Robolectric application, and its model holds the current
 * invoice for the whole test. Each test first runs newInvoice, because the model's payment and
 * status calls work on the invoice it set up. Tests flip backend switches such as acceptPayments
 * and failNextCall partway through to change later answers, and tearDown stops the backend after
 * each test.
 */
package com.obvator.paylib.paylibdomain

import com.obvator.paylib.paylibdomain.api.config.PaylibDomainFeatureFlags
import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.paylibdomain.api.entity.ConfirmPaymentResult
import com.obvator.paylib.paylibdomain.api.entity.PaymentStatus
import com.obvator.paylib.paylibdomain.api.entity.PaymentStatusPayload
import com.obvator.paylib.paylibdomain.api.mobileb.SmsCodeVerificationException
import com.obvator.paylib.paylibdomain.impl.di.PaylibDomainComponent
import com.obvator.paylib.paylibdomain.impl.di.PaylibDomainDependencies
import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools
import com.obvator.paylib.payliblogging.impl.logging.PaylibLoggerFactoryImpl
import com.obvator.paylib.paylibpayment.PaymentTestEnvironment
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentCompleted
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentMethod
import com.obvator.paylib.paylibpayment.api.domain.entity.WayToAddCard
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools
import com.obvator.paylib.paylibplatform.impl.coroutines.CoroutineDispatchersImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The domain component over the payment tools, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class DomainPaymentTest {
    private val environment = PaymentTestEnvironment()
    private val backend = environment.backend
    private val domain = PaylibDomainComponent.create(
        object : PaylibDomainDependencies {
            override val domainFeatureFlags = object : PaylibDomainFeatureFlags {
                // Set to true here, while PaymentSheetTest builds its domain with the same flag
                // set to false.
                override val isCheckInvoiceExecutedStatusEnabled = true
            }
        },
        object : PaylibLoggingTools {
            override val loggerFactory = PaylibLoggerFactoryImpl(null)
        },
        environment.paymentTools,
        object : PaylibPlatformTools {
            override val context = RuntimeEnvironment.getApplication()
            override val coroutineDispatchers = CoroutineDispatchersImpl()
        },
    )
    private val model = domain.model

    @After
    fun tearDown() = backend.stop()

    /**
     * Creates a purchase, hands its invoice to the model and waits for the details to load. The id
     * is returned so the SMS code can be read later, and the !! fails the test if the backend
     * gives no invoice id.
     */
    private suspend fun newInvoice(): String {
        val invoiceId = environment.paymentTools.purchasesNetworkClient
            .createPurchase("full_game_version", "order-1", null, "").invoiceId!!
        model.initializeInvoice(invoiceId)
        assertTrue(model.fetchInvoiceDetails(false).last() is AsyncState.Content)
        return invoiceId
    }

    /**
     * Takes the flow's final emission. An Error or any other non-Content state fails the test with
     * a ClassCastException.
     */
    private suspend fun <T> Flow<AsyncState<T>>.content(): T = (last() as AsyncState.Content).content

    @Test
    fun cardPaymentIsDeclinedUntilTheBackendAcceptsThenTheStatusIsSuccess() = runBlocking {
        // The card is added before the invoice is fetched, so it is the invoice's only card below.
        environment.paymentTools.cardsNetworkClient.addCard("order-1", WayToAddCard.Web("https://return.example/ok", "https://return.example/fail"))
        newInvoice()
        assertTrue(model.fetchAllInvoiceDetails().last() is AsyncState.Content)
        val invoice = model.invoiceDetails.first()
        assertEquals("Full game version", invoice.title)
        // The invoice's card is selected and is the way the payment goes.
        val card = domain.cardsHolder.selectedCard.first()!!
        assertEquals(invoice.cards.single(), card)
        assertEquals(PaymentMethod.ByCard(card.id), domain.paymentMethodSelector.paymentMethod)

        // Before any confirmation, the status is a TIMEOUT payload with the long-polling flag set,
        // not an error state.
        val notPaid: PaymentStatusPayload = model.getPaymentStatusForExecutedInvoice(1).content()
        assertEquals(PaymentStatus.TIMEOUT, notPaid.paymentStatus)
        assertTrue(notPaid.isRequestWithLongPoolingTimedOut)

        // The first confirmation is declined while acceptPayments is still off, and it ends in a
        // PaymentFailure that carries the backend's user message.
        val declined = model.confirmPayment().last() as AsyncState.Error
        assertTrue(declined.error is PayLibServiceFailure.PaymentFailure)
        assertEquals("Payment declined", (declined.error as PayLibServiceFailure).userMessage)

        backend.acceptPayments = true
        // The same model can confirm again after the decline, with no new invoice needed.
        val paid: ConfirmPaymentResult = model.confirmPayment().content()
        assertEquals(PaymentCompleted, paid.paymentAction)
        val status: PaymentStatusPayload = model.getPaymentStatusForExecutedInvoice(5).content()
        assertEquals(PaymentStatus.SUCCESS, status.paymentStatus)
        // The status payload reports the card by the same info string the selected card shows.
        assertEquals(card.info, status.cardNumber)
        // A paid invoice is not offered again.
        val again = model.fetchInvoiceDetails(true).last() as AsyncState.Error
        assertTrue(again.error is PayLibServiceFailure.PaymentFailure.AlreadyPayedError)
    }

    @Test
    fun mobilePaymentIsConfirmedWithTheSmsCode() = runBlocking {
        val invoiceId = newInvoice()
        val otp = domain.moblieBOtpCodeInteractor
        // startPayment takes the phone number as typed, with spaces, brackets and dashes, and
        // returns a code length of 4.
        assertEquals(4, domain.moblieBPaymentsInteractor.startPayment("+7 (900) 000-00-00").getOrThrow().smsCodeLength)

        // 5402: a wrong code, told with the constraints for a new one.
        val wrong = otp.verifyPhoneNumber("0").exceptionOrNull() as SmsCodeVerificationException
        // The rejection carries resend constraints, here a 60-second resend timeout.
        assertEquals(60, wrong.smsConfirmConstraints.resendTimeoutSec)
        // Another code: the right code, but the payment is declined.
        assertTrue(otp.verifyPhoneNumber(backend.smsCode(invoiceId)!!).exceptionOrNull() is IllegalStateException)

        // A new code is requested first, and backend.smsCode is then read fresh for this attempt.
        assertEquals(4, otp.requestSmsWithVerifyCode().getOrThrow().smsCodeLength)
        backend.acceptPayments = true
        assertTrue(otp.verifyPhoneNumber(backend.smsCode(invoiceId)!!).isSuccess)
        assertEquals(PaymentStatus.SUCCESS, model.getPaymentStatusForExecutedInvoice(5).content().paymentStatus)
    }

    @Test
    fun productsAndPurchasesAreRead() = runBlocking {
        assertEquals("full_game_version", domain.productsInteractor.getProducts(listOf("full_game_version")).getOrThrow().single().productId)
        newInvoice()
        assertEquals("order-1", domain.purchasesInteractor.getPurchases().getOrThrow().single().orderId)
        // failNextCall(503) makes the following request fail, and getPurchases returns a failed
        // Result rather than throwing.
        backend.failNextCall(503)
        assertTrue(domain.purchasesInteractor.getPurchases().isFailure)
    }
}
