package com.obvator.paylib.paylibnative.api.presentation

import com.obvator.paylib.paylibnative.api.entity.PaylibResult

/**
 * Only productId is required; orderId, quantity and developerPayload may be null.
 */
public interface PaylibNativeRouter {
    /**
     * Opens the payment sheet over whatever is on screen; onResult runs once, on the main thread,
     * when the sheet closes.
     */
    public fun openProduct(
        productId: String,
        orderId: String?,
        quantity: Int?,
        developerPayload: String?,
        onResult: (PaylibResult) -> Unit,
    )
}
