/*
 * Runs the native payment sheet as a Robolectric activity against a local billing backend started
 * for each test. The components are built in dependency order: network from logging and platform,
 * payment from network with a fixed token and the backend's URL, domain from payment, and native
 * from all of them. openSheet asks the router to open a product and builds the activity from the
 * intent the router started. It records every fragment the sheet creates in screens and every
 * result callback in results. Tests then click views or press back, and they use waitUntil to pump
 * the main looper while backend replies arrive on other threads. setInternet switches connectivity
 * on and off through shadow network capabilities.
 */
package com.obvator.paylib.paylibnative.ui.rootcontainer

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obvator.paylib.backend.BillingBackendStandIn
import com.obvator.paylib.paylibdomain.api.config.PaylibDomainFeatureFlags
import com.obvator.paylib.paylibdomain.api.deeplink.DeeplinkHandler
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
import com.obvator.paylib.paylibnative.ui.common.ErrorType
import com.obvator.paylib.paylibnative.ui.di.PaylibNativeComponent
import com.obvator.paylib.paylibnative.ui.di.PaylibNativePayMethodsDependencies
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.RootContainerHolder
import com.obvator.paylib.paylibnative.ui.routing.ResultRoute
import com.obvator.paylib.paylibnative.ui.routing.ResultRouteType
import com.obvator.paylib.paylibnative.ui.screens.cards.CardsFragment
import com.obvator.paylib.paylibnative.ui.screens.invoice.InvoiceFragment
import com.obvator.paylib.paylibnative.ui.screens.loading.LoadingFragment
import com.obvator.paylib.paylibnative.ui.screens.mobileb.MobileBFragment
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragment
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragmentParameters
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessFragment
import com.obvator.paylib.paylibnative.ui.screens.paymentsuccess.PaymentSuccessFragmentParameters
import com.obvator.paylib.paylibnative.ui.utils.ext.toButtonState
import com.obvator.paylib.paylibnative.ui.utils.ext.toPaymentErrorState
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayItems.PaymentWayType
import com.obvator.paylib.paylibnetwork.impl.di.PaylibNetworkComponent
import com.obvator.paylib.paylibpayment.api.config.BackendUrlProvider
import com.obvator.paylib.paylibpayment.api.config.InternalConfigProvider
import com.obvator.paylib.paylibpayment.api.config.PayLibPaymentFeatureFlags
import com.obvator.paylib.paylibpayment.api.domain.PaylibClientInfoProvider
import com.obvator.paylib.paylibpayment.api.domain.PaylibTokenProvider
import com.obvator.paylib.paylibpayment.api.domain.entity.PaylibToken
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibServiceFailure
import com.obvator.paylib.paylibpayment.impl.di.PaylibPaymentComponent
import com.obvator.paylib.paylibpayment.impl.di.PaylibPaymentDependencies
import com.obvator.paylib.paylibplatform.api.di.PaylibPlatformTools
import com.obvator.paylib.paylibplatform.impl.coroutines.CoroutineDispatchersImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class PaymentSheetTest {
    /**
     * Started while the test instance is constructed and stopped in tearDown. JUnit builds a new
     * instance, and so a new backend, for each test.
     */
    private val backend = BillingBackendStandIn().start()
    private val context = RuntimeEnvironment.getApplication()
    private val logging = object : PaylibLoggingTools {
        override val loggerFactory = PaylibLoggerFactoryImpl(null)
    }
    private val platform = object : PaylibPlatformTools {
        override val context = this@PaymentSheetTest.context
        override val coroutineDispatchers = CoroutineDispatchersImpl()
    }
    private val network = PaylibNetworkComponent.create(logging, platform)
    private val payment = PaylibPaymentComponent.create(
        object : PaylibPaymentDependencies {
            override val paylibTokenProvider = object : PaylibTokenProvider {
                // The same token is returned whether or not a refresh is forced.
                override suspend fun getToken(forceUpdate: Boolean) = PaylibToken("user-token")
            }
            override val backendUrlProvider = object : BackendUrlProvider {
                // Points every payment request at the local backend.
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
                // Off here, unlike DomainPaymentTest, which turns it on.
                override val isCheckInvoiceExecutedStatusEnabled = false
            }
        },
        logging, payment, platform,
    )
    private val native = PaylibNativeComponent.create(
        object : PaylibNativePayMethodsDependencies {
            override val deeplinkHandler = object : DeeplinkHandler {
                // Opening a deeplink does nothing and always reports false, and the initial return
                // link is fixed.
                override fun openDeeplink(deeplink: String, packageName: String?) = false
                override fun provideInitialReturnDeepLink() = "game://back"
            }
            override val internalConfigProvider = object : InternalConfigProvider {
                override fun get() = emptyMap<String, String>()
            }
            override val nativeFeatureFlags = object : PaylibNativeFeatureFlags {}
            override val customPaylibAnalytics: CustomPaylibAnalytics? = null
            override val deviceAuthDelegate: DeviceAuthDelegate? = null
        },
        domain, logging, network, payment, platform,
    )
    /**
     * Filled by the callback passed to openProduct. closeAndGetResult expects exactly one entry.
     */
    private val results = mutableListOf<PaylibResult>()
    /**
     * Holds fragment classes in creation order, so screens.first() is the sheet's first screen.
     */
    private val screens = mutableListOf<Class<out Fragment>>()
    /**
     * Set only by openSheet, so closeAndGetResult can run only after openSheet.
     */
    private lateinit var controller: ActivityController<PaylibNativeActivity>

    init {
        // Every test starts online. The error-screen test turns the connection off before opening
        // the sheet.
        setInternet(true)
    }

    @After
    fun tearDown() = backend.stop()

    private fun openSheet(): PaylibNativeActivity {
        // Opening the product starts the activity through the context, which Robolectric records
        // instead of launching. The next line picks up that recorded intent, so this call must
        // come first.
        native.paylibNativeRouter.openProduct("full_game_version", null, null, null) { results += it }
        controller = Robolectric.buildActivity(PaylibNativeActivity::class.java, shadowOf(context).nextStartedActivity)
        // The backend may answer before setup() returns, so the screens are noted as they come.
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                screens += f.javaClass
            }
        }, false)
        // setup() drives the activity through create, start and resume, then returns it.
        return controller.setup().get()
    }

    /**
     * Returns the fragment currently in the sheet's container, or null before any screen has been
     * added.
     */
    private fun PaylibNativeActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

    // The backend answers on other threads; the main looper runs what they hand back.
    private fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        // Each round moves the looper clock on by 50 ms but sleeps only 20 ms of wall time, so
        // sheet time runs about 2.5 times faster. For example, three seconds of sheet time take
        // about 60 rounds, which is about 1.2 s of sleeping. The deadline counts wall time and is
        // 20 s by default.
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun PaylibNativeActivity.openInvoice(): View {
        // Waiting for the fragment type alone isn't enough. The payment ways list must also be
        // shown before the test clicks into it.
        waitUntil { screen() is InvoiceFragment && screen()!!.requireView().find<View>(R.id.payment_ways).isShown }
        return screen()!!.requireView()
    }

    /**
     * Fails with a NullPointerException when the id is absent from this view's tree.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /**
     * Collects texts depth-first. A TextView, including a button, gives its own text, a group
     * gives the texts of all its descendants, and any other view gives none.
     */
    private fun View.texts(): List<String> = if (this is TextView) listOf(text.toString())
    else (this as? ViewGroup)?.children?.flatMap { it.texts() }?.toList().orEmpty()

    /**
     * Waits for the activity to start finishing, then takes it to destroyed before reading the
     * result. single() fails unless exactly one result arrived, and the cast fails unless that
     * result is a product result.
     */
    private fun closeAndGetResult(activity: PaylibNativeActivity): PaylibResultPayment.Product {
        waitUntil { activity.isFinishing }
        controller.pause().stop().destroy()
        return results.single() as PaylibResultPayment.Product
    }

    @Test
    fun sheetShowsLoadingThenTheInvoiceOfTheNewPurchase() {
        val activity = openSheet()
        // screens still records LoadingFragment even if the invoice screen replaced it before
        // setup() returned.
        assertEquals(LoadingFragment::class.java, screens.first())
        val invoice = activity.openInvoice()
        val texts = invoice.texts()
        // All texts go into the failure message, so a mismatch shows what the invoice did display.
        assertTrue(texts.toString(), "Full game version" in texts && "199 ₽" in texts)
        val ways = invoice.find<ViewGroup>(R.id.payment_ways).children.map { it.texts() }.toList()
        // There are three payment ways, and each expected title appears somewhere among them, in
        // any order.
        assertEquals(3, ways.size)
        listOf(R.string.paylib_native_payment_web_payment_text, R.string.paylib_native_payment_pay_via_bistro, R.string.paylib_native_payment_pay_via_mobile)
            .forEach { title -> assertTrue(ways.any { context.getString(title) in it }) }
        // No result is delivered while the sheet stays open.
        assertTrue(results.isEmpty())
    }

    @Test
    fun closingTheSheetGivesACancelledResult() {
        val activity = openSheet()
        // The close control is a group, and its first child takes the click.
        activity.openInvoice().find<ViewGroup>(R.id.icon_close).getChildAt(0).performClick()
        val result = closeAndGetResult(activity)
        // Closing counts as Cancelled, and the payload still names the product that was opened.
        val completion = (result.case as PaylibResultCase.Cancelled).payload as PaylibResultPayment.Product.Completion
        assertEquals("full_game_version", completion.productId)
    }

    @Test
    fun backFromTheCardsAndPhoneScreensReturnsToTheInvoiceThenCloses() {
        // The backend gets a saved card before the sheet opens. The test then reaches
        // CardsFragment through the change-payment-way control.
        backend.saveCard()
        val activity = openSheet()
        activity.openInvoice().find<View>(R.id.change_payment_way_view).performClick()
        waitUntil { activity.screen() is CardsFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        val invoice = activity.openInvoice()
        // Payment way rows are found by their PaymentWayType tag. Picking MOBILE and pressing pay
        // opens MobileBFragment.
        invoice.find<ViewGroup>(R.id.payment_ways).children.single { it.tag == PaymentWayType.MOBILE }.performClick()
        invoice.find<View>(R.id.payment_button).performClick()
        waitUntil { activity.screen() is MobileBFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        activity.openInvoice()
        // Pressing back on the invoice itself closes the sheet and gives a Cancelled result.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(closeAndGetResult(activity).case is PaylibResultCase.Cancelled)
    }

    @Test
    fun successScreenFinishesWithItsCodeAfterThreeSeconds() {
        val activity = openSheet()
        activity.openInvoice()
        // RootContainerHolder.component is non-null once the sheet is open. Its internal router
        // opens the success screen directly, so no payment has to run.
        RootContainerHolder.component!!.internalRouter.openPaymentSuccessScreen(
            PaymentSuccessFragmentParameters(isInvoiceDetailsShouldBeShown = true, paymentReturnCode = ErrorType.SUCCESSFUL_PAYMENT, isSubscription = false)
        )
        waitUntil { activity.screen() is PaymentSuccessFragment }
        // The sheet's clock is the main looper's, which waitUntil moves on faster than the wall clock.
        val shownAt = SystemClock.uptimeMillis()
        assertTrue(context.getString(R.string.paylib_native_payment_success_label) in activity.screen()!!.requireView().texts())
        val result = closeAndGetResult(activity)
        // The looper clock must move on by at least 2900 ms between the screen showing and the
        // sheet finishing, which at 50 ms a round is at least 58 rounds of waitUntil.
        assertTrue(SystemClock.uptimeMillis() - shownAt >= 2900)
        assertTrue(result.case is PaylibResultCase.Succeed)
    }

    @Test
    fun errorScreenShowsTheMappedMessageAndRoutesItsButtons() {
        // No internet: the purchase can't be made; trying again once it is back shows the invoice.
        setInternet(false)
        val activity = openSheet()
        waitUntil { activity.screen() is PaymentErrorFragment }
        var error = activity.screen()!!.requireView()
        assertTrue(context.getString(R.string.paylib_native_payment_no_internet_error) in error.texts())
        setInternet(true)
        // Connectivity is restored before the retry button is pressed, so the retried purchase can
        // go through.
        error.find<View>(R.id.button_action).performClick()
        activity.openInvoice()

        // An expired invoice can't be paid again: only closing is offered.
        val expired = PayLibServiceFailure.PaymentFailure.InvoiceExpiredError(null, null, 0, null)
        // The failure becomes the screen's message through toPaymentErrorState and its button
        // state through toButtonState, under a NONE route type.
        RootContainerHolder.component!!.internalRouter.pushPaymentErrorScreen(
            PaymentErrorFragmentParameters(
                errorMessage = expired.toPaymentErrorState(),
                errorAction = ResultRoute(ResultRouteType.NONE, expired.toButtonState()),
                errorReason = ErrorType.UNHANDLED_FORM_ERROR,
            )
        )
        waitUntil { activity.screen() is PaymentErrorFragment }
        error = activity.screen()!!.requireView()
        assertTrue(context.getString(R.string.paylib_native_payment_expired_invoice_error) in error.texts())
        assertFalse(error.find<View>(R.id.button_action).isShown)
        error.find<View>(R.id.button_cancel).performClick()
        // The error was pushed over the invoice, so closing it goes back there.
        activity.openInvoice()
        assertFalse(activity.isFinishing)
    }

    private fun setInternet(available: Boolean) {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
        // A fresh capabilities object has no transports or capabilities, so leaving it empty means
        // no internet.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (available) {
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        // The capabilities are attached to the current active network, replacing what an earlier
        // call set.
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }
}
