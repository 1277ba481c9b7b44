package ru.rustore.sdk.billingclient.data

import android.content.Context
import ru.rustore.sdk.billingclient.SuperAppTokenProvider
import ru.rustore.sdk.billingclient.di.ServiceLocator
import ru.rustore.sdk.billingclient.domain.SmartPayTokenInteractor
import ru.rustore.sdk.core.util.RuStoreUtils

internal class PayTokenProvider {

    /**
     * Each getter queries ServiceLocator on every access, so replacing a registration takes effect
     * on the next call.
     */
    private val ruStoreAppPayTokenProvider: RuStoreAppPayTokenProvider
        get() = ServiceLocator.instance.ruStoreAppPayTokenProvider
    private val smartPayTokenInteractor: SmartPayTokenInteractor
        get() = ServiceLocator.instance.smartPayTokenInteractor
    private val superAppTokenProvider: SuperAppTokenProvider?
        get() = ServiceLocator.instance.superAppTokenProvider

    suspend fun provide(
        context: Context,
        force: Boolean,
        applicationId: String
    ): String {
        // When RuStore is installed, its own token provider is used, and the super-app provider is
        // never consulted. Without a super-app provider it is used too, and reports RuStore missing.
        return if (RuStoreUtils.isRuStoreInstalled(context) || superAppTokenProvider == null) {
            ruStoreAppPayTokenProvider.provide(context, force, applicationId)
        } else {
            // requireNotNull throws IllegalArgumentException when the super-app provider's
            // provide() returns null.
            smartPayTokenInteractor(
                context.packageName,
                requireNotNull(superAppTokenProvider?.provide()),
                force
            ).tokenValue
        }
    }
}
