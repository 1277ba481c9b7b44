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
        get() = ServiceLocator.getInstance().ruStoreAppPayTokenProvider
    private val smartPayTokenInteractor: SmartPayTokenInteractor
        get() = ServiceLocator.getInstance().smartPayTokenInteractor
    private val superAppTokenProvider: SuperAppTokenProvider?
        get() = ServiceLocator.getInstance().superAppTokenProvider

    suspend fun provide(
        context: Context,
        force: Boolean,
        applicationId: String
    ): String {
        // When RuStore is installed, its own token provider is used, and the super-app provider is
        // never consulted.
        return if (RuStoreUtils.isRuStoreInstalled(context)) {
            ruStoreAppPayTokenProvider.provide(context, force, applicationId)
        } else {
            // requireNotNull throws IllegalArgumentException when no super-app provider is
            // registered or its provide() returns null.
            smartPayTokenInteractor(
                context.packageName,
                requireNotNull(superAppTokenProvider?.provide()),
                force
            ).tokenValue
        }
    }
}
