/*
 * Checks whether purchases can be made. It first fetches a pay token, then resolves the user id,
 * either through a use case when RuStore is absent or through the user profile provider, and wraps
 * that id in an Available result. Any failure along the way, including a blank token, becomes
 * Unavailable carrying the thrown error.
 */
package ru.rustore.sdk.billingclient.domain

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.rustore.sdk.billingclient.data.PayTokenProvider
import ru.rustore.sdk.billingclient.di.ServiceLocator
import ru.rustore.sdk.billingclient.domain.usecase.GetUserIdWithoutRuStoreUseCase
import ru.rustore.sdk.billingclient.model.availability.PurchaseAvailabilityResult
import ru.rustore.sdk.core.user.UserProfileProvider
import ru.rustore.sdk.core.util.RuStoreUtils

internal class IsPurchasesAvailableInteractor(
    private val payTokenProvider: PayTokenProvider,
    private val userProfileProvider: UserProfileProvider,
    private val context: Context,
    private val applicationId: String,
) {
    suspend operator fun invoke(): PurchaseAvailabilityResult = withContext(Dispatchers.IO) {
        try {
            val token = payTokenProvider.provide(context, true, applicationId)
            // A blank token makes check throw IllegalStateException, which the catch turns into
            // Unavailable.
            check(token.isNotBlank())

            return@withContext if (!RuStoreUtils.isRuStoreInstalled(context)) {
                // Without RuStore installed, the id comes from the service locator's use case
                // instead of the profile.
                getGetUserIdWithoutRuStoreUseCase().invoke().value
            } else {
                userProfileProvider.getUserProfile(context, applicationId).getOrThrow().userId
            }.let {
                PurchaseAvailabilityResult.Available(it)
            }
        } catch (e: Throwable) {
            PurchaseAvailabilityResult.Unavailable(e)
        }
    }

    private fun getGetUserIdWithoutRuStoreUseCase(): GetUserIdWithoutRuStoreUseCase {
        return ServiceLocator.instance.getUserIdWithoutRuStoreUseCase
    }
}
