/*
 * Returns the user id of the stored SmartPay token and throws IllegalArgumentException if there is
 * no token or no id.
 */
package ru.rustore.sdk.billingclient.domain.usecase

import ru.rustore.sdk.billingclient.data.repository.SmartPayTokenRepository
import ru.rustore.sdk.billingclient.domain.model.UserId

internal class GetUserIdWithoutRuStoreUseCase(private val repository: SmartPayTokenRepository) {

    operator fun invoke(): UserId {
        return requireNotNull(repository.get()?.userId)
    }

}
