package ru.rustore.sdk.billingclient.domain

import ru.rustore.sdk.billingclient.data.repository.SignatureRepository
import ru.rustore.sdk.billingclient.data.repository.SmartPayTokenRepository
import ru.rustore.sdk.billingclient.domain.model.SmartPayToken
import ru.rustore.sdk.billingclient.domain.model.SuperAppToken
import ru.rustore.sdk.billingclient.domain.usecase.IsSmartPayTokenExpiredUseCase

/**
 * Supplies the Smart Pay token for payments, reusing the cached one when allowed.
 */
internal class SmartPayTokenInteractor(
    private val smartPayTokenRepository: SmartPayTokenRepository,
    private val signatureRepository: SignatureRepository,
    private val isSmartPayTokenExpiredUseCase: IsSmartPayTokenExpiredUseCase,
) {
    /*
     * Returns the cached Smart Pay token unless a new one is forced or the cached one has expired;
     * otherwise a new token is created from the Super App token.
     */
    suspend operator fun invoke(
        packageName: String,
        superAppToken: SuperAppToken,
        force: Boolean
    ): SmartPayToken {
        // Get saved token
        val cachedSmartToken = smartPayTokenRepository.get()

        // Check if saved token can be returned to the payment process
        if (cachedSmartToken != null && !force) {
            // An expired cached token falls through to creation, just like a forced refresh or an
            // empty cache. Creation also reads the signature, so that lookup happens only on this
            // path.
            if (!isSmartPayTokenExpiredUseCase(cachedSmartToken)) return cachedSmartToken
        }

        // Create Smart Pay token from data from Super App
        return smartPayTokenRepository.create(
            superAppToken,
            packageName,
            signatureRepository.get()
        )
    }
}
