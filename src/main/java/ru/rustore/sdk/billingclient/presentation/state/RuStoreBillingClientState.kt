/*
 * Loading carries no data and is one shared object; PurchaseAvailability carries the availability
 * check's result.
 */
package ru.rustore.sdk.billingclient.presentation.state

import ru.rustore.sdk.billingclient.model.availability.PurchaseAvailabilityResult

internal sealed class RuStoreBillingClientState {

    object Loading : RuStoreBillingClientState()

    data class PurchaseAvailability(
        val availability: PurchaseAvailabilityResult
    ) : RuStoreBillingClientState()
}
