package ru.rustore.sdk.billingclient

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import ru.rustore.sdk.billingclient.model.availability.PurchaseAvailabilityResult
import ru.rustore.sdk.billingclient.presentation.RuStoreBillingClientActivity
import ru.rustore.sdk.billingclient.usecase.ProductsUseCase
import ru.rustore.sdk.billingclient.usecase.PurchasesUseCase
import ru.rustore.sdk.core.feature.model.FeatureAvailabilityResult
import ru.rustore.sdk.core.tasks.Task

public interface RuStoreBillingClient {

    public val products: ProductsUseCase

    public val purchases: PurchasesUseCase

    /**
     * Hands the intent the app was reopened with to the payment sheet, which finishes a payment
     * made in another app by it.
     */
    public fun onNewIntent(intent: Intent?)

    /**
     * Checks over the activity whether this app's user can buy; when not, a dialog tells what to
     * do in the store app before the task completes.
     */
    public fun checkPurchasesAvailability(activity: ComponentActivity): Task<FeatureAvailabilityResult> {
        val task = Task<FeatureAvailabilityResult>()
        // lateinit lets the callback unregister the launcher it belongs to. The callback runs only
        // after launch(), so launcher is set by then.
        lateinit var launcher: ActivityResultLauncher<Intent>
        // The identity hash of the task keeps keys apart for checks that overlap. This register
        // overload is not tied to a lifecycle, so the entry stays until unregister() is called.
        launcher = activity.activityResultRegistry.register(
            "purchase_availability_${System.identityHashCode(task)}",
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            launcher.unregister()
            // A result with no extra, such as when the activity closes without setting one, fails
            // the task with IllegalStateException instead of leaving it pending.
            runCatching {
                checkNotNull(
                    result.data?.getParcelableExtra<PurchaseAvailabilityResult>(
                        RuStoreBillingClientActivity.PURCHASE_AVAILABILITY_RESULT_KEY
                    )
                ).toFeatureAvailabilityResult()
            }.fold(task::setResult, task::setException)
        }
        // The package name tells the activity which app to check.
        launcher.launch(
            Intent(activity, RuStoreBillingClientActivity::class.java)
                .putExtra(RuStoreBillingClientActivity.APPLICATION_ID_KEY, activity.packageName)
        )
        return task
    }

    public companion object
}
