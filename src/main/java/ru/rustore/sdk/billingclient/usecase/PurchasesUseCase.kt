package ru.rustore.sdk.billingclient.usecase

import android.content.Context
import com.obvator.paylib.paylibdomain.api.purchases.interactors.PurchasesInteractor
import com.obvator.paylib.paylibnative.api.presentation.PaylibNativeRouter
import ru.rustore.sdk.billingclient.di.ServiceLocator
import ru.rustore.sdk.billingclient.model.analytics.toBillingAnalyticsEvent
import ru.rustore.sdk.billingclient.model.purchase.PaymentResult
import ru.rustore.sdk.billingclient.model.purchase.Purchase
import ru.rustore.sdk.billingclient.model.purchase.converter.toInternal
import ru.rustore.sdk.billingclient.provider.PaymentsAnalytics
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.core.user.UserProfileProvider
import ru.rustore.sdk.core.util.RuStoreUtils

public class PurchasesUseCase internal constructor(
    private val interactor: PurchasesInteractor,
    private val paymentNativeRouter: PaylibNativeRouter,
    private val packageName: String,
    private val context: Context,
) {
    /**
     * One sender is shared by every purchase flow this use case starts.
     */
    private val analytics = PaymentsAnalytics(context, packageName)

    public fun getPurchases(): Task<List<Purchase>> = runTask {
        // The purchases are asked for first: without the store app their token also brings the user id.
        val purchases = interactor.getPurchases().onFailure { throw it }
        // The user id is looked up only after the purchases have arrived; a failed lookup fails
        // the whole task.
        purchases.toInternal(userId())
    }

    /**
     * Confirms a paid purchase; a consumable one is used up by it.
     */
    public fun confirmPurchase(purchaseId: String, developerPayload: String? = null): Task<Unit> = runTask {
        // A null payload is sent as an empty string, so the library never receives null.
        interactor.confirmPurchase(purchaseId, developerPayload.orEmpty()).getOrThrow()
    }

    /**
     * Deletes a purchase that is not paid yet.
     */
    public fun deletePurchase(purchaseId: String): Task<Unit> = runTask {
        // getOrThrow turns a failed result into the task's exception.
        interactor.deletePurchase(purchaseId).getOrThrow()
    }

    /**
     * Opens the payment sheet; the task completes when the sheet closes.
     */
    @JvmOverloads
    public fun purchaseProduct(
        productId: String,
        orderId: String? = null,
        quantity: Int? = null,
        developerPayload: String? = null,
    ): Task<PaymentResult> {
        // Returned at once, before the sheet has opened or closed.
        val task = Task<PaymentResult>()
        // Every outcome ends the task: a converted result sets it, a conversion error fails it.
        // Analytics are sent only for a successfully converted result that maps to an event.
        paymentNativeRouter.openProduct(productId, orderId, quantity, developerPayload) { paylibResult ->
            runCatching { paylibResult.toInternal() }
                .onSuccess { result -> result.toBillingAnalyticsEvent()?.let(analytics::send) }
                .fold(task::setResult, task::setException)
        }
        return task
    }

    // With the store app the user signed in there; without it the user of the SmartPay token.
    private fun userId(): Long =
        if (RuStoreUtils.isRuStoreInstalled(context)) {
            // Throws if the store app can't give the profile, which fails getPurchases.
            UserProfileProvider().getUserProfile(context, packageName).getOrThrow().userId
        } else {
            ServiceLocator.instance.getUserIdWithoutRuStoreUseCase().value
        }
}
