/*
 * Robolectric tests that run the billing client against a local HTTP backend
 * (BillingBackendStandIn), whose address reaches the client through a system property set before
 * the client is built. Tests that need the store app first call installStoreApp, which registers
 * the store package, its user profile provider and its pay-token service so the client can get a
 * token. A purchase goes through the payment sheet activity that the client starts:
 * purchaseProduct must come before openSheet, because openSheet builds the sheet from the app's
 * next started activity. The tests click the sheet's views, wait for it to finish, then read the
 * Task's outcome. Results arrive from other threads, so every wait runs through waitFor, which
 * keeps idling the main looper.
 */
package ru.rustore.sdk.billingclient

import android.app.AlertDialog
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.obvator.paylib.backend.BillingBackendStandIn
import com.obvator.paylib.paylibdomain.api.deeplink.entity.DeeplinkDetails
import com.obvator.paylib.paylibdomain.api.deeplink.entity.DeeplinkPaymentType
import com.obvator.paylib.paylibdomain.impl.deeplink.PaylibDeeplinkFactoryImpl
import com.obvator.paylib.payliblogging.impl.logging.PaylibLoggerFactoryImpl
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.launcher.domain.LaunchRequestHandler
import com.obvator.paylib.paylibnative.ui.launcher.domain.LauncherState
import com.obvator.paylib.paylibnative.ui.rootcontainer.PaylibNativeActivity
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.RootContainerHolder
import com.obvator.paylib.paylibnative.ui.screens.invoice.InvoiceFragment
import com.obvator.paylib.paylibnative.ui.screens.paymenterror.PaymentErrorFragment
import com.obvator.paylib.paylibnative.ui.screens.webpayment.WebPaymentFragment
import com.obvator.paylib.paylibnative.ui.widgets.paymentways.PaymentWayItems.PaymentWayType
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PayLibBackendFailure
import kotlinx.serialization.json.Json
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.rustore.sdk.billingclient.model.product.ProductType
import ru.rustore.sdk.billingclient.model.purchase.PaymentResult
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState
import ru.rustore.sdk.billingclient.presentation.RuStoreBillingClientActivity
import ru.rustore.sdk.billingclient.utils.pub.purchases
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.core.feature.model.FeatureAvailabilityResult
import ru.rustore.sdk.core.tasks.OnCompleteListener
import ru.rustore.sdk.core.tasks.Task
import ru.vk.store.provider.PayTokenProviderService
import ru.vk.store.provider.StoreAccount
import ru.vk.store.provider.UserProfileContentProvider

@RunWith(RobolectricTestRunner::class)
class RuStoreBillingClientTest {

    /**
     * All shadow set-up in installStoreApp and setInternet goes onto this application, and the
     * client is built on it.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so each test gets its own running server with no
     * purchases and only the product that the backend registers at start; tearDown stops it.
     */
    private val backend = BillingBackendStandIn().start()
    private lateinit var client: RuStoreBillingClient
    /**
     * Set by openSheet and read by closeSheet, so closeSheet works on the sheet opened last and
     * throws if no sheet has been opened.
     */
    private lateinit var sheet: ActivityController<PaylibNativeActivity>

    @Before
    fun setUp() {
        // The backend picks a free loopback port, so its address is only known at run time and is
        // passed on here before the client is created.
        System.setProperty("ru.rustore.sdk.billingclient.backendUrl", backend.baseUrl)
        setInternet()
        // This user id is what follows the dot in a purchase's invoiceIdToken, for example
        // "<invoiceId>.42".
        StoreAccount.userId = 42L
        client = RuStoreBillingClientFactory.create(app, "console-app-id", "grimwanderings2")
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("ru.rustore.sdk.billingclient.backendUrl")
    }

    @Test
    fun productsComeFromTheBackend() {
        installStoreApp()
        val product = result(client.products.getProducts(listOf("full_game_version"))).getOrThrow().single()
        assertEquals(ProductType.NON_CONSUMABLE, product.productType)
        // The backend registers full_game_version at 19900 and returns that value unchanged; its
        // own label for this price is "199 ₽" (19900 / 100).
        assertEquals(19900, product.price)
    }

    @Test
    fun paidSheetGivesSuccessAndThenTheConfirmedPurchase() {
        installStoreApp()
        // Each test has a fresh backend, so the list starts empty before anything is bought.
        assertTrue(result(client.purchases.getPurchases()).getOrThrow().isEmpty())

        // Until this flag is set, the backend declines every payment and nothing becomes paid.
        backend.acceptPayments = true
        val success = buyOnWeb("full_game_version")

        val purchase = result(client.purchases.getPurchases()).getOrThrow().single()
        assertEquals(success.purchaseId, purchase.purchaseId)
        assertEquals("full_game_version", purchase.productId)
        assertEquals(PurchaseState.CONFIRMED, purchase.purchaseState)
        // The store app's signed-in user pays.
        assertEquals("${success.invoiceId}.42", purchase.invoiceIdToken)
    }

    @Test
    fun closedSheetGivesCancelledResult() {
        installStoreApp()
        // This starts the sheet activity; openSheet then picks that activity up as the app's next
        // started activity.
        val task = client.purchases.purchaseProduct("full_game_version")
        val activity = openSheet()
        // The close icon is a group, and the click goes to its first child.
        activity.invoice().findViewById<ViewGroup>(R.id.icon_close).getChildAt(0).performClick()
        assertTrue(closeSheet(activity, task) is PaymentResult.Cancelled)
    }

    @Test
    fun paidConsumableIsConfirmedAndCancelledPurchaseDeleted() {
        installStoreApp()
        backend.addProduct("coins", "CONSUMABLE", 4900, "Coins", "A purse of coins")
        val task = client.purchases.purchaseProduct("coins")
        val activity = openSheet()
        activity.invoice().findViewById<ViewGroup>(R.id.icon_close).getChildAt(0).performClick()
        // The cancelled purchase stays on the backend unpaid, with state INVOICE_CREATED, so it
        // can still be deleted at the end of this test.
        val cancelled = closeSheet(activity, task) as PaymentResult.Cancelled
        backend.acceptPayments = true
        // Payments are only accepted from here on, so the earlier cancelled purchase stays unpaid.
        val paid = buyOnWeb("coins")

        // Confirming moves the paid consumable from PAID to CONSUMED on the backend.
        result(client.purchases.confirmPurchase(paid.purchaseId)).getOrThrow()
        // The backend deletes only a purchase in CREATED or INVOICE_CREATED state. The cancelled
        // purchase qualifies, and deleting it also cancels its invoice.
        result(client.purchases.deletePurchase(cancelled.purchaseId)).getOrThrow()
        // single() holds only because the deleted purchase is gone and just the paid one is left.
        val purchase = result(client.purchases.getPurchases()).getOrThrow().single()
        assertEquals(paid.purchaseId, purchase.purchaseId)
        assertEquals(PurchaseState.CONSUMED, purchase.purchaseState)
        // The backend doesn't know the purchase: its answer comes back as the failure.
        val failure = result(client.purchases.confirmPurchase("no-such-purchase")).exceptionOrNull()
        // For an unknown id the backend answers with HTTP 404 and code 404, and the client reports
        // this as a ClientError.
        assertEquals(404, (failure as PayLibBackendFailure.ClientError).code)
    }

    @Test
    fun unknownProductEndsInFailureWithTheBackendsCode() {
        installStoreApp()
        // The backend answers an unknown product with HTTP 200 but with code 404 in the body.
        val task = client.purchases.purchaseProduct("no_such_product")
        val activity = openSheet()
        waitFor { activity.screen() is PaymentErrorFragment }
        activity.screen()!!.requireView().findViewById<View>(R.id.button_cancel).performClick()
        // The 404 from the backend's body reaches the caller as the Failure's errorCode.
        assertEquals(404, (closeSheet(activity, task) as PaymentResult.Failure).errorCode)
    }

    @Test
    fun returnDeeplinkThroughOnNewIntentReachesTheSheet() {
        installStoreApp()
        client.purchases.purchaseProduct("full_game_version")
        // invoice() waits until the invoice screen is loaded, so the sheet's component and
        // launcher exist before any deeplink is sent.
        openSheet().invoice()
        // The sheet sets this holder; the cast gives access to currentState.
        val launch = RootContainerHolder.component!!.launcherInteractor as LaunchRequestHandler
        // Two intents leave the launcher waiting: one with no data, and one whose scheme
        // (othergame) is not the one given to create in setUp.
        client.onNewIntent(Intent())
        client.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("othergame://ru.rustore.sdk.billingclient.back")))
        assertTrue(launch.currentState() is LauncherState.LauncherStepGroup.LauncherStepWaiting)

        // The deeplink is built with the library's own factory and the grimwanderings2 scheme
        // passed to create, so it is the form the sheet accepts; the assertion below checks that
        // it finishes the launcher.
        val deeplink = PaylibDeeplinkFactoryImpl(Json, PaylibLoggerFactoryImpl(null))
            .createDeeplink("grimwanderings2://ru.rustore.sdk.billingclient.back", DeeplinkDetails(null, DeeplinkPaymentType.Sbp))
        client.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)))
        assertTrue(launch.currentState() is LauncherState.LauncherStepGroup.LauncherStepFinished)
    }

    @Test
    fun withoutStoreAppPurchasesFailAndTheCheckShowsTheInstallDialog() {
        // Without a pay token the backend can't be asked.
        assertTrue(result(client.purchases.getPurchases()).exceptionOrNull() is PayLibBackendFailure.AuthError)

        // The check starts an activity for result from the host; finishCheck runs that activity.
        val (host, task) = checkAvailability()
        finishCheck(host) {
            // Without the store app the check screen shows a dialog, and its positive button ends
            // the check.
            waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        val unavailable = result(task).getOrThrow() as FeatureAvailabilityResult.Unavailable
        assertTrue(unavailable.cause is RuStoreNotInstalledException)
    }

    @Test
    fun withStoreAppAndSignedInUserTheCheckAnswersAvailable() {
        installStoreApp()
        val (host, task) = checkAvailability()
        // With the store app present, the check screen finishes without any interaction, so no
        // onScreen step is passed.
        finishCheck(host)
        assertEquals(FeatureAvailabilityResult.Available, result(task).getOrThrow())
    }

    @Test
    fun singletonBeforeInitThrows() {
        // Both accessors are asserted to throw the error Kotlin gives for reading a lateinit
        // property that was never set.
        assertThrows(UninitializedPropertyAccessException::class.java) { RuStoreBillingClientFactory.singleton.products }
        assertThrows(UninitializedPropertyAccessException::class.java) { RuStoreBillingClient.purchases }
    }

    private fun checkAvailability(): Pair<ActivityController<ComponentActivity>, Task<FeatureAvailabilityResult>> {
        // setup() drives the host through create, start and resume, so it can start an activity
        // for result.
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        return host to client.checkPurchasesAvailability(host.get())
    }

    // Runs the started check screen to its end and hands its result back to the host.
    private fun finishCheck(host: ActivityController<ComponentActivity>, onScreen: () -> Unit = {}) {
        // This takes the intent the check started for result and rebuilds its activity from it.
        val started = shadowOf(host.get()).nextStartedActivityForResult
        val check = Robolectric.buildActivity(RuStoreBillingClientActivity::class.java, started.intent).setup().get()
        onScreen()
        waitFor { check.isFinishing }
        // Hands the check's result code and intent back to the host as an activity result; only
        // then can the check's task complete.
        shadowOf(host.get()).receiveResult(started.intent, shadowOf(check).resultCode, shadowOf(check).resultIntent)
    }

    private fun openSheet(): PaylibNativeActivity {
        // nextStartedActivity removes the intent from the queue of started activities, so each
        // sheet can be opened only once.
        sheet = Robolectric.buildActivity(PaylibNativeActivity::class.java, shadowOf(app).nextStartedActivity)
        return sheet.setup().get()
    }

    // Buys the product through the sheet's web payment, which the backend takes when it accepts payments.
    private fun buyOnWeb(productId: String): PaymentResult.Success {
        val task = client.purchases.purchaseProduct(productId)
        val activity = openSheet()
        val invoice = activity.invoice()
        // The payment way rows are tagged with their PaymentWayType, and single() fails unless
        // exactly one row is WEBPAY.
        invoice.findViewById<ViewGroup>(R.id.payment_ways).children.single { it.tag == PaymentWayType.WEBPAY }.performClick()
        invoice.findViewById<View>(R.id.payment_button).performClick()
        // The web view being visible shows that the web payment screen has loaded before it is
        // left.
        waitFor { activity.screen() is WebPaymentFragment && activity.screen()!!.requireView().findViewById<View>(R.id.web_payment_web_view).isShown }
        // Leaving the web page lets the sheet finish; the cast below fails the test unless the
        // outcome is Success.
        activity.screen()!!.requireView().findViewById<View>(R.id.web_payment_exit_button).performClick()
        return closeSheet(activity, task) as PaymentResult.Success
    }

    /**
     * Returns null until the sheet has put a screen into its container.
     */
    private fun PaylibNativeActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun PaylibNativeActivity.invoice(): View {
        // The invoice screen counts as loaded only once its payment ways are shown, not merely
        // once the fragment is attached.
        waitFor { screen() is InvoiceFragment && screen()!!.requireView().findViewById<View>(R.id.payment_ways).isShown }
        return screen()!!.requireView()
    }

    private fun closeSheet(activity: PaylibNativeActivity, task: Task<PaymentResult>): PaymentResult {
        waitFor { activity.isFinishing }
        // The sheet is driven through pause, stop and destroy before the task is read.
        sheet.pause().stop().destroy()
        return result(task).getOrThrow()
    }

    private fun <T> result(task: Task<T>): Result<T> {
        // Set by the listener, which may run on another pass of the main looper, so it is polled
        // rather than read at once.
        var outcome: Result<T>? = null
        task.addOnCompleteListener(object : OnCompleteListener<T> {
            override fun onSuccess(result: T) { outcome = Result.success(result) }
            override fun onFailure(throwable: Throwable) { outcome = Result.failure(throwable) }
        })
        waitFor { outcome != null }
        // A failure is kept as a failed Result, so callers choose between getOrThrow and
        // exceptionOrNull.
        return outcome!!
    }

    private fun installStoreApp() {
        // Installs the store package so that the client finds the store app present.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = STORE_PACKAGE })
        // Registers the store's user profile provider under its authority.
        Robolectric.setupContentProvider(UserProfileContentProvider::class.java, "ru.vk.store.provider.user")
        val component = ComponentName(STORE_PACKAGE, PayTokenProviderService::class.java.name)
        shadowOf(app.packageManager).addServiceIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForService(component, IntentFilter(PAY_TOKEN_ACTION))
        // The service's binder for the pay-token action is handed to bindService for the store's
        // component, so the client's bind reaches this service.
        val binder = Robolectric.setupService(PayTokenProviderService::class.java).onBind(Intent(PAY_TOKEN_ACTION))
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder)
    }

    private fun setInternet() {
        val connectivityManager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network Wi-Fi transport with internet capability.
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }

    // The client answers from other threads on the main looper.
    private fun waitFor(done: () -> Boolean) {
        // Twenty seconds of wall-clock time; once that has passed, check throws
        // IllegalStateException("timed out").
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Each round advances the looper's clock by 50 ms and runs the tasks that are due,
            // then sleeps 10 ms so background threads can progress. That sleep caps a wait at
            // roughly 2000 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private companion object {
        /**
         * Used both for the installed package and for the pay-token service's component.
         */
        const val STORE_PACKAGE = "ru.vk.store"
        /**
         * Used for the service's intent filter and for the bind intent, so the two match.
         */
        const val PAY_TOKEN_ACTION = "ru.vk.store.provider.RemotePayTokenProvider"
    }
}
