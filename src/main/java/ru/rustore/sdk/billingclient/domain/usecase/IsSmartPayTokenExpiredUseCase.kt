/*
 * Treats a SmartPay token as expired once fewer than 60 seconds of its active time remain.
 */
package ru.rustore.sdk.billingclient.domain.usecase

import ru.rustore.sdk.billingclient.data.repository.TimeRepository
import ru.rustore.sdk.billingclient.domain.model.SmartPayToken

internal class IsSmartPayTokenExpiredUseCase(private val repository: TimeRepository) {

    private companion object {
        const val MS_IN_SEC = 1000
        const val TTL_DIFF = 60
    }

    operator fun invoke(token: SmartPayToken): Boolean {
        // Example: a token received at 10000 ms, read when the elapsed time is 70000 ms, has 60 s
        // passed; an activeTime of 100 leaves 40 s, which is below 60, so it counts as expired.
        val passedTimeSec =
            repository.getElapsedTime().minus(token.receivingTime).div(MS_IN_SEC)
        val restTimeSec = token.activeTime.minus(passedTimeSec)
        return restTimeSec < TTL_DIFF
    }

}
