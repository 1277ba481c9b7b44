// Stand-in for the store SDK's core feature availability (not served).
package ru.rustore.sdk.core.feature.model

import ru.rustore.sdk.core.exception.RuStoreException

sealed class FeatureAvailabilityResult {
    object Available : FeatureAvailabilityResult()

    data class Unavailable(val cause: RuStoreException) : FeatureAvailabilityResult()
}
