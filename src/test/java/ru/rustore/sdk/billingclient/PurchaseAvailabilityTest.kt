/*
 * Checks the billing client's purchase-availability activity and pay-token provider under
 * Robolectric. Each test installs or leaves out the store package, its user-profile content
 * provider and its pay-token service. The activity answers with a PurchaseAvailabilityResult
 * parcelled into its result intent, which availabilityResult reads, while payToken runs the
 * provider in a coroutine and waits for its Result. StoreAccount.userId is global state, so setUp
 * clears it before each test.
 */
package ru.rustore.sdk.billingclient

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ru.rustore.sdk.billingclient.data.PayTokenProvider
import ru.rustore.sdk.billingclient.model.availability.PurchaseAvailabilityResult
import ru.rustore.sdk.billingclient.presentation.RuStoreBillingClientActivity
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.core.exception.RuStoreOutdatedException
import ru.rustore.sdk.core.exception.RuStoreUserUnauthorizedException
import ru.rustore.sdk.core.feature.model.FeatureAvailabilityResult
import ru.vk.store.provider.PayTokenProviderService
import ru.vk.store.provider.StoreAccount
import ru.vk.store.provider.UserProfileContentProvider

@RunWith(RobolectricTestRunner::class)
class PurchaseAvailabilityTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // A null user id is the signed-out case, which the service test expects to answer
        // unauthorized.
        StoreAccount.userId = null
    }

    @Test
    fun withoutStoreAppTheCheckAnswersNotInstalledAndItsDialogOpensTheInstructions() {
        // With nothing installed, the check shows a dialog with the not-installed title. Its
        // positive button starts an ACTION_VIEW intent, and the activity finishes with an
        // Unavailable result caused by the not-installed exception.
        val activity = startAvailabilityCheck()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.billing_client_not_installed_title), shadowOf(dialog).title)

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the click, so the started intent and the finish can be seen.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
        val result = availabilityResult(activity) as PurchaseAvailabilityResult.Unavailable
        assertTrue(result.cause is RuStoreNotInstalledException)
        assertTrue(result.toFeatureAvailabilityResult() is FeatureAvailabilityResult.Unavailable)
    }

    @Test
    fun withStoreAppAndSignedInUserTheCheckAnswersAvailable() {
        installStoreApp()
        installPayTokenService()
        // With the package, provider, service and user id 42 in place, the activity finishes
        // without a dialog and returns Available(42), which maps to
        // FeatureAvailabilityResult.Available.
        StoreAccount.userId = 42L

        val activity = startAvailabilityCheck()
        waitFor { activity.isFinishing }

        assertEquals(PurchaseAvailabilityResult.Available(42L), availabilityResult(activity))
        assertEquals(FeatureAvailabilityResult.Available, availabilityResult(activity).toFeatureAvailabilityResult())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun storeAppHandsOutAPayToken() {
        installStoreApp()
        installPayTokenService()
        StoreAccount.userId = 42L

        // Only that the token is not blank is checked, not what it holds.
        assertTrue(payToken().getOrThrow().isNotBlank())
    }

    @Test
    fun storeAppWithoutTheServiceIsOutdatedAndSignedOutIsUnauthorized() {
        installStoreApp()
        // The package alone, without the service, counts as outdated. Adding the service while no
        // user is set gives unauthorized.
        assertTrue(payToken().exceptionOrNull() is RuStoreOutdatedException)

        installPayTokenService()
        assertTrue(payToken().exceptionOrNull() is RuStoreUserUnauthorizedException)
    }

    private fun startAvailabilityCheck(): Activity {
        // The activity is told the app's own package name as the application id.
        val intent = Intent(app, RuStoreBillingClientActivity::class.java)
            .putExtra(RuStoreBillingClientActivity.APPLICATION_ID_KEY, app.packageName)
        return Robolectric.buildActivity(RuStoreBillingClientActivity::class.java, intent).setup().get()
    }

    /**
     * Reads the result intent the activity set before finishing. The !! fails the test if the
     * extra is missing.
     */
    private fun availabilityResult(activity: Activity): PurchaseAvailabilityResult =
        shadowOf(activity).resultIntent.getParcelableExtra(
            RuStoreBillingClientActivity.PURCHASE_AVAILABILITY_RESULT_KEY,
            PurchaseAvailabilityResult::class.java,
        )!!

    private fun payToken(): Result<String> {
        var result: Result<String>? = null
        // Unconfined runs the coroutine on this thread up to its first suspension. waitFor then
        // pumps the main looper until the Result, success or failure, has been set.
        CoroutineScope(Dispatchers.Unconfined).launch {
            result = runCatching { PayTokenProvider().provide(app, false, app.packageName) }
        }
        waitFor { result != null }
        return result!!
    }

    private fun installStoreApp() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = STORE_PACKAGE })
        // Registers UserProfileContentProvider under that authority, so the store looks present
        // with its profile provider.
        Robolectric.setupContentProvider(UserProfileContentProvider::class.java, "ru.vk.store.provider.user")
    }

    private fun installPayTokenService() {
        // Three steps let a bind to the store's pay-token service reach a real binder: declare the
        // service, give it an intent filter for PAY_TOKEN_ACTION so it resolves, and map the
        // component to the binder of a service set up by Robolectric.
        val component = ComponentName(STORE_PACKAGE, PayTokenProviderService::class.java.name)
        shadowOf(app.packageManager).addServiceIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForService(component, IntentFilter(PAY_TOKEN_ACTION))
        val binder = Robolectric.setupService(PayTokenProviderService::class.java).onBind(Intent(PAY_TOKEN_ACTION))
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder)
    }

    // The check runs on background threads and answers on the main looper.
    private fun waitFor(done: () -> Boolean) {
        // Waits for up to 20 seconds: each round runs all due main-looper tasks, then sleeps 10
        // ms. On timeout, check throws IllegalStateException.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private companion object {
        const val STORE_PACKAGE = "ru.vk.store"
        const val PAY_TOKEN_ACTION = "ru.vk.store.provider.RemotePayTokenProvider"
    }
}
