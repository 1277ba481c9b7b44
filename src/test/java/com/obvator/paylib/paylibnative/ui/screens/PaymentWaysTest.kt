/*
 * Drives the native payment sheet through each payment way from start to finish under Robolectric,
 * with the real network, payment, domain and native components wired to a BillingBackendStandIn
 * server that each test instance starts. A test opens the sheet with openSheet, which asks the
 * router for a product and builds PaylibNativeActivity from the intent that call started; pay then
 * picks a way on the invoice screen and presses the pay button. Each screen is recognised by the
 * fragment in the container and reached through waitUntil, which keeps pumping the main looper.
 * Results arrive in results through the router callback, and assertSucceeded expects exactly one
 * succeeded product result there.
 */
package com.obvator.paylib.paylibnative.ui.screens

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obvator.paylib.backend.BillingBackendStandIn
import com.obvator.paylib.paylibdomain.api.config.PaylibDomainFeatureFlags
import com.obvator.paylib.paylibdomain.api.deeplink.DeeplinkHandler
import com.obvator.paylib.paylibdomain.api.deeplink.entity.SourceState
import com.obvator.paylib.paylibdomain.api.entity.FinishReason
import com.obvator.paylib.paylibdomain.impl.di.PaylibDomainComponent
import com.obvator.paylib.paylibdomain.impl.di.PaylibDomainDependencies
import com.obvator.paylib.payliblogging.api.di.PaylibLoggingTools
import com.obvator.paylib.payliblogging.impl.logging.PaylibLoggerFactoryImpl
import com.obvator.paylib.paylibnative.api.analytics.CustomPaylibAnalytics
import com.obvator.paylib.paylibnative.api.config.PaylibNativeFeatureFlags
import com.obvator.paylib.paylibnative.api.deviceauth.DeviceAuthDelegate
import com.obvator.paylib.paylibnative.api.entity.PaylibResult
import com.obvator.paylib.paylibnative.api.entity.PaylibResultCase
import com.obvator.paylib.paylibnative.api.entity.PaylibResultPayment
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.di.PaylibNativeComponent
import com.obvator.paylib.paylibnative.ui.di.PaylibNativePayMethodsDependencies
import com.obvator.paylib.paylibnative.ui.rootcontainer.PaylibNativeActivity
import com.obvator.paylib.paylibnative.ui.screens.banks.BanksFragment
import com.obvator.paylib.paylibnative.ui.screens.cards.CardsFragment
import com.obvator.paylib.paylibnative.ui.screens.cardsaving.CardSavingFragment
import com.obvator.paylib.paylibnative.ui.screens.deeplinkresult.DeeplinkResultFragment
import com.obvator.paylib.paylibnative.ui.screens.invoice.InvoiceFragment
import com.obvator.paylib.paylibnative.ui.screens.mobileb.MobileBFragment
import com.obvator.paylib.paylibnative.ui.screens.mobileconfirm.MobileConfirmFragment
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragment
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessFragment
import com.obvator.paylib.paylibnative.ui.screens.webpayment.WebPaymentFragment
import com.obvator.paylib.paylibnative.ui.widgets.card.domain.CheckLoyaltyAvailabilityUseCaseImpl
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.LoyaltyStateVO
import com.obvator.paylib.paylibnative.ui.widgets.card.viewobjects.mappers.LoyaltyStateMapperImpl
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayItems.PaymentWayType
import com.obvator.paylib.paylibnetwork.impl.di.PaylibNetworkComponent
import com.obvator.paylib.paylibpayment.api.config.BackendUrlProvider
import com.obvator.paylib.paylibpayment.api.config.InternalConfigProvider
import com.obvator.paylib.paylibpayment.api.config.PayLibPaymentFeatureFlags
import com.obvator.paylib.paylibpayment.api.domain.PaylibClientInfoProvider
import com.obvator.paylib.paylibpayment.api.domain.PaylibTokenProvider
import com.obvator.paylib.paylibpayment.api.domain.entity.CardWithLoyalty
import com.obvator.paylib.paylibpayment.api.domain.entity.Invoice
import com.obvator.paylib.paylibpayment.api.domain.entity.PaylibToken
import com.obvator.paylib.paylibpayment.api.domain.entity.PaymentMethod
import com.obvator.paylib.paylibpayment.impl.di.PaylibPaymentComponent
import com.obvator.paylib.paylibpayment.impl.di.PaylibPaymentDependencies
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools
import com.obvator.paylib.paylibplatform.impl.coroutines.CoroutineDispatchersImpl
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Each payment way from the invoice screen to its result, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentWaysTest {
    /**
     * Built as a field, so each test gets its own server, and tearDown stops it. The card and
     * mobile tests rely on payments being declined until acceptPayments is set to true.
     */
    private val backend = BillingBackendStandIn().start()
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every deeplink the sheet passes to deeplinkHandler is recorded here instead of opening an
     * app. Tests can then assert the exact link, and single() checks that only one was opened.
     */
    private val openedLinks = mutableListOf<String>()
    /**
     * The provider returns this same map, so a key a test puts in before opening the sheet, such
     * as the card-saving flag, is what the sheet reads.
     */
    private val internalConfig = mutableMapOf<String, String>()
    private val logging = object : PaylibLoggingTools {
        override val loggerFactory = PaylibLoggerFactoryImpl(null)
    }
    private val platform = object : PaylibPlatformTools {
        override val context = this@PaymentWaysTest.context
        override val coroutineDispatchers = CoroutineDispatchersImpl()
    }
    /**
     * The components are built in dependency order: network first, then payment on network, domain
     * on payment, and native on all of them.
     */
    private val network = PaylibNetworkComponent.create(logging, platform)
    private val payment = PaylibPaymentComponent.create(
        object : PaylibPaymentDependencies {
            override val paylibTokenProvider = object : PaylibTokenProvider {
                // Always returns the same token and ignores forceUpdate. The card test sends this
                // same value as Authorization when it adds a card directly.
                override suspend fun getToken(forceUpdate: Boolean) = PaylibToken("user-token")
            }
            override val backendUrlProvider = object : BackendUrlProvider {
                // Every payment call goes to the server started above.
                override val baseUrl = backend.baseUrl
            }
            override val paylibClientInfoProvider = object : PaylibClientInfoProvider {
                override val applicationId = "console-app-id"
            }
            override val paymentFeatureFlags = object : PayLibPaymentFeatureFlags {}
        },
        network, logging, platform,
    )
    private val domain = PaylibDomainComponent.create(
        object : PaylibDomainDependencies {
            override val domainFeatureFlags = object : PaylibDomainFeatureFlags {
                override val isCheckInvoiceExecutedStatusEnabled = false
            }
        },
        logging, payment, platform,
    )
    private val native = PaylibNativeComponent.create(
        object : PaylibNativePayMethodsDependencies {
            // Every app asked for a link takes it.
            override val deeplinkHandler = object : DeeplinkHandler {
                // Ignores packageName and records the link. The list's add returns true, so every
                // open is reported back as done.
                override fun openDeeplink(deeplink: String, packageName: String?) = openedLinks.add(deeplink)
                // init registers the test app's own package as the handler of this link.
                override fun provideInitialReturnDeepLink() = RETURN_DEEPLINK
            }
            override val internalConfigProvider = object : InternalConfigProvider {
                override fun get() = internalConfig
            }
            override val nativeFeatureFlags = object : PaylibNativeFeatureFlags {}
            override val customPaylibAnalytics: CustomPaylibAnalytics? = null
            override val deviceAuthDelegate: DeviceAuthDelegate? = null
        },
        domain, logging, network, payment, platform,
    )
    /**
     * Filled by the callback that openSheet passes to openProduct. A test that opens the sheet
     * twice clears it in between, because assertSucceeded demands a single result.
     */
    private val results = mutableListOf<PaylibResult>()
    /**
     * Set by openSheet. returnFromApp and assertSucceeded drive this activity's lifecycle, so they
     * must only be called after openSheet.
     */
    private lateinit var controller: ActivityController<PaylibNativeActivity>

    init {
        // Runs for each test instance before the test itself. It gives the active network Wi-Fi
        // with internet, so the SDK sees it as online, then makes RETURN_DEEPLINK resolve to this
        // app.
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
        appHandles(RETURN_DEEPLINK, context.packageName)
    }

    /**
     * Stops this instance's server after each test.
     */
    @After
    fun tearDown() = backend.stop()

    @Test
    fun cardPaymentIsDeclinedUntilTheBackendAccepts() {
        // A saved card, as the card form of the bank's page leaves it.
        val connection = URL(backend.baseUrl + "smartpay/v1/cards/").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "user-token")
        // Writing the body sends the POST. An empty JSON object is all this test sends.
        connection.outputStream.use { it.write("{}".toByteArray()) }
        assertEquals(200, connection.responseCode)

        // The card is chosen on the cards screen.
        val activity = openSheet()
        waitForInvoice(activity)
        // This view leads from the invoice screen to the cards screen. The wait also needs the
        // single card row to be laid out before it can be clicked.
        activity.view<View>(R.id.change_payment_way_view).performClick()
        waitUntil { activity.screen() is CardsFragment && activity.view<RecyclerView>(R.id.rv_cards).childCount == 1 }
        activity.view<RecyclerView>(R.id.rv_cards).getChildAt(0).performClick()
        // acceptPayments is still unset, so this payment ends on the error screen.
        pay(activity, PaymentWayType.CARD)
        waitUntil { activity.screen() is PaymentErrorFragment }
        // Turned on only after the decline, so the repeat payment started from button_cancel is
        // accepted.
        backend.acceptPayments = true
        // Back from the error, the payment screen pays again.
        activity.view<View>(R.id.button_cancel).performClick()
        assertSucceeded(activity)
    }

    @Test
    fun webPaymentEndsWithTheStatusOfTheInvoice() {
        backend.acceptPayments = true
        // The WebView must load the backend's pay page for this invoice, built as baseUrl + "pay/"
        // + the invoice id. Leaving it through the exit button must end in success, because
        // payments are accepted.
        val activity = payWith(PaymentWayType.WEBPAY)
        waitUntil { activity.screen() is WebPaymentFragment && activity.view<View>(R.id.web_payment_web_view).isShown }
        assertEquals(backend.baseUrl + "pay/" + invoiceId(), activity.view<android.webkit.WebView>(R.id.web_payment_web_view).url)
        activity.view<View>(R.id.web_payment_exit_button).performClick()
        assertSucceeded(activity)
    }

    @Test
    fun aCardSavedOnTheCardSavingScreenIsListedAfterwards() {
        // With this flag on, paying by WEBPAY shows the card-saving screen first. Its action
        // button then goes on to the web payment.
        internalConfig["paylib_native_save_card_flow_enabled"] = "true"
        backend.acceptPayments = true
        var activity = payWith(PaymentWayType.WEBPAY)
        waitUntil { activity.screen() is CardSavingFragment }
        activity.view<View>(R.id.button_action).performClick()
        waitUntil { activity.screen() is WebPaymentFragment && activity.view<View>(R.id.web_payment_web_view).isShown }
        activity.view<View>(R.id.web_payment_exit_button).performClick()
        assertSucceeded(activity)

        // Cleared before a second sheet opens on the same backend. That sheet's cards screen must
        // now list the card saved during the first payment.
        results.clear()
        activity = openSheet()
        waitForInvoice(activity)
        activity.view<View>(R.id.change_payment_way_view).performClick()
        waitUntil { activity.screen() is CardsFragment && activity.view<RecyclerView>(R.id.rv_cards).childCount == 1 }
    }

    @Test
    fun sbpPaysInTheChosenBankAppAndEndsOnItsReturn() {
        // Installs one package with a readable label. The banks screen then shows exactly one row,
        // and its texts must include that label.
        installApp("ru.alfabank.mobile.android", "Alfa")
        backend.acceptPayments = true
        val activity = payWith(PaymentWayType.BISTRO)
        waitUntil { activity.screen() is BanksFragment && activity.view<RecyclerView>(R.id.banks_recycler_view).childCount == 1 }
        assertTrue("Alfa" in activity.view<View>(R.id.banks_recycler_view).texts())
        // Clicking the row opens a deeplink in that package's scheme through deeplinkHandler, and
        // the sheet moves to DeeplinkResultFragment.
        activity.view<RecyclerView>(R.id.banks_recycler_view).getChildAt(0).performClick()
        waitUntil { activity.screen() is DeeplinkResultFragment }
        assertTrue(openedLinks.single().startsWith("ru.alfabank.mobile.android://"))
        // The domain keeps the chosen method. For this way, the method carries the return deeplink
        // the bank app would open.
        val returnDeeplink = (domain.paymentMethodSelector.paymentMethod as PaymentMethod.Sbp).returnDeeplink
        // The return deeplink tells which product was paid for.
        val product = (domain.paylibDeeplinkParser.parse(returnDeeplink) as FinishReason.SbpPayCompletedWithState).sourceState as SourceState.Product
        // These values match the product the backend serves for full_game_version, which
        // productsAreReadByTheirIds also reads.
        assertEquals(listOf("Full game version", 19900, "RUB"), listOf(product.title, product.price, product.currency))
        returnFromApp(returnDeeplink)
        assertSucceeded(activity)
    }

    @Test
    fun banksScreenTellsThatNoBankAppIsInstalled() {
        // No bank package is installed and nothing is paid. The banks screen shows no_apps_title
        // over an empty list, and the test ends there.
        val activity = payWith(PaymentWayType.BISTRO)
        waitUntil { activity.screen() is BanksFragment && activity.view<View>(R.id.no_apps_title).isShown }
        assertEquals(0, activity.view<RecyclerView>(R.id.banks_recycler_view).childCount)
    }

    @Test
    fun sberPayEndsOnTheReturnOfItsApp() {
        appHandles("sbolpay://", "com.example.bankapp")
        backend.acceptPayments = true
        val activity = payWith(PaymentWayType.SBOLPAY)
        waitUntil { activity.screen() is DeeplinkResultFragment }
        assertEquals("sbolpay://invoices/" + invoiceId(), openedLinks.single())
        // "&state=success" is appended to the method's return deeplink, so the test expects that
        // link to already carry a query. The result goes to finishPaylib through returnFromApp.
        returnFromApp((domain.paymentMethodSelector.paymentMethod as PaymentMethod.ViaSbolPayLink).returnDeeplink + "&state=success")
        assertSucceeded(activity)
    }

    @Test
    fun tinkoffPayEndsOnTheReturnOfItsApp() {
        installApp("com.idamob.tinkoff.android", "Tinkoff")
        backend.acceptPayments = true
        val activity = payWith(PaymentWayType.TINKOFF)
        waitUntil { activity.screen() is DeeplinkResultFragment }
        // This way opens the backend's pay URL for the invoice, the same one the web test loads,
        // instead of an app scheme.
        assertEquals(backend.baseUrl + "pay/" + invoiceId(), openedLinks.single())
        returnFromApp((domain.paymentMethodSelector.paymentMethod as PaymentMethod.TinkoffPay).returnDeeplink)
        assertSucceeded(activity)
    }

    @Test
    fun mobilePaymentIsConfirmedByTheRightSmsCodeOnly() {
        val activity = payWith(PaymentWayType.MOBILE)
        waitUntil { activity.screen() is MobileBFragment }
        activity.view<EditText>(R.id.phone_input).setText("9991234567")
        // The field's formatting turns ten typed digits into the +7 form, e.g. 9991234567 becomes
        // "+7 (999) 123-45-67".
        assertEquals("+7 (999) 123-45-67", activity.view<EditText>(R.id.phone_input).text.toString())
        activity.view<View>(R.id.continue_button).performClick()
        waitUntil { activity.screen() is MobileConfirmFragment }
        // The code the backend made for this invoice, so the test can type it later.
        val code = backend.smsCode(invoiceId())!!
        // Types a code that is sure to be wrong: "1000", or "1001" if the real code happens to be
        // "1000".
        activity.view<EditText>(R.id.enter_sms).setText(if (code == "1000") "1001" else "1000")
        waitUntil { activity.view<View>(R.id.sms_error).isShown }
        assertTrue(activity.screen() is MobileConfirmFragment)
        // The expected text is the plural resource picked for quantity 2 and formatted with 2,
        // matching what the screen shows after one wrong code.
        val attemptsLeft = context.resources.getQuantityString(R.plurals.paylib_native_error_sms_code, 2, 2)
        assertEquals(attemptsLeft, activity.view<TextView>(R.id.sms_error).text.toString())
        // Declined: closing the error returns to the code screen, which sends nothing by itself.
        activity.view<EditText>(R.id.enter_sms).setText(code)
        waitUntil { activity.screen() is PaymentErrorFragment }
        activity.view<View>(R.id.button_cancel).performClick()
        waitUntil { activity.screen() is MobileConfirmFragment }
        // The code field comes back empty, so the next setText is a fresh entry.
        assertEquals("", activity.view<EditText>(R.id.enter_sms).text.toString())
        // Payments are accepted only from here on, so typing the right code again now pays and
        // succeeds.
        backend.acceptPayments = true
        activity.view<EditText>(R.id.enter_sms).setText(code)
        assertSucceeded(activity)
    }

    @Test
    fun aSberPayCardShowsItsBonusesUnavailableInsteadOfLoading() {
        val card = CardWithLoyalty("card-1", "**** 1234", null, null, CardWithLoyalty.PaymentWay.SBOLPAY, true, null)
        // The card's payment way is SBOLPAY and the loyalty state is READY_TO_LOAD. The mapper
        // must answer with the unavailable state and that way's own text.
        val state = LoyaltyStateMapperImpl(CheckLoyaltyAvailabilityUseCaseImpl()).map(Invoice.LoyaltyInfoState.READY_TO_LOAD, card, false)
        assertEquals(LoyaltyStateVO(isUnavailable = true, loyaltyUnavailableTextRes = R.string.paylib_native_payment_bonuses_spasibo_not_available_sbolpay), state)
    }

    // Opens the sheet for the game's product.
    private fun openSheet(): PaylibNativeActivity {
        // The router starts the activity through the context, and Robolectric records that intent.
        // nextStartedActivity takes it, so the activity is built from exactly what the router
        // sent. Each PaylibResult from the callback is appended to results.
        native.paylibNativeRouter.openProduct("full_game_version", null, null, null) { results += it }
        controller = Robolectric.buildActivity(PaylibNativeActivity::class.java, shadowOf(context).nextStartedActivity)
        // setup runs create, start, postCreate, resume and visible, so the first screen can be
        // attached when this returns.
        return controller.setup().get()
    }

    /**
     * The invoice screen counts as ready once its payment_ways view is shown.
     */
    private fun waitForInvoice(activity: PaylibNativeActivity) =
        waitUntil { activity.screen() is InvoiceFragment && activity.view<View>(R.id.payment_ways).isShown }

    private fun pay(activity: PaylibNativeActivity, paymentWay: PaymentWayType) {
        waitForInvoice(activity)
        // Each payment-way view carries its PaymentWayType as tag. single fails the test if the
        // way is missing or shown twice.
        activity.view<ViewGroup>(R.id.payment_ways).children.single { it.tag == paymentWay }.performClick()
        activity.view<View>(R.id.payment_button).performClick()
    }

    private fun payWith(paymentWay: PaymentWayType) = openSheet().also { pay(it, paymentWay) }

    /**
     * Pauses as if the user left for the other app, hands the deeplink to finishPaylib while
     * paused, then resumes so the sheet can act on it.
     */
    private fun returnFromApp(returnDeeplink: String) {
        controller.pause()
        native.paylibNativeDeeplinkRouter.finishPaylib(returnDeeplink)
        controller.resume()
    }

    private fun assertSucceeded(activity: PaylibNativeActivity) {
        waitUntil { activity.screen() is PaymentSuccessFragment }
        // The sheet must finish itself after the success screen. The lifecycle is then run down to
        // destroy, and only after that is results read.
        waitUntil { activity.isFinishing }
        controller.pause().stop().destroy()
        val result = results.single() as PaylibResultPayment.Product
        assertTrue(result.case is PaylibResultCase.Succeed)
    }

    /**
     * Blocks until the domain model emits invoice details and takes the first id. Tests call it
     * only after the sheet has moved past the invoice screen.
     */
    private fun invoiceId() = runBlocking { domain.model.invoiceDetails.first().invoiceId }

    /**
     * Robolectric's package manager then reports this package as installed, with nonLocalizedLabel
     * as its label.
     */
    private fun installApp(packageName: String, label: String) = shadowOf(context.packageManager).installPackage(
        PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
            }
        }
    )

    /**
     * ACTION_VIEW intents for link then resolve to an activity in packageName, named
     * "<package>.Main", so the platform sees an app that handles the link.
     */
    private fun appHandles(link: String, packageName: String) = shadowOf(context.packageManager).addResolveInfoForIntent(
        Intent(Intent.ACTION_VIEW, Uri.parse(link)),
        ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                this.packageName = packageName
                name = "$packageName.Main"
                applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
            }
        },
    )

    /**
     * The current screen is the fragment in fragment_container, or null before one is added.
     */
    private fun PaylibNativeActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Searches only the current screen's view and throws if the id is not there. That is why wait
     * conditions test screen() first and call this only on the expected screen.
     */
    private fun <T : View> PaylibNativeActivity.view(id: Int): T = screen()!!.requireView().findViewById<T>(id)!!

    /**
     * Collects the text of every TextView under this view, depth first. Views that are neither
     * text nor groups add nothing, e.g. a row holding an icon and one TextView gives a one-item
     * list.
     */
    private fun View.texts(): List<String> = if (this is TextView) listOf(text.toString())
    else (this as? ViewGroup)?.children?.flatMap { it.texts() }?.toList().orEmpty()

    // The backend answers on other threads; the main looper runs what they hand back.
    private fun waitUntil(condition: () -> Boolean) {
        // Polls for up to 20 seconds of real time. Each round first re-checks the condition, then
        // advances the paused main looper by 50 ms, running what became due, then sleeps 20 ms so
        // backend threads can answer.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private companion object {
        const val RETURN_DEEPLINK = "game://back"
    }
}
