package com.obvator.paylib.paylibnative.ui.deviceauth

import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.api.deviceauth.DeviceAuthDelegate
import com.obvator.paylib.paylibnative.api.deviceauth.DeviceAuthResult
import com.obvator.paylib.paylibnative.ui.R

/**
 * Asks the host's device authentication before a card payment; without a delegate the payment
 * needs none.
 */
internal class DeviceAuthPresenter(
    private val delegate: DeviceAuthDelegate?,
    loggerFactory: PaylibLoggerFactory,
) {
    private val logger = loggerFactory.get("DeviceAuthPresenter")

    /**
     * Null when the payment may go on, else the message telling why it may not.
     */
    suspend fun authenticate(promptTitle: String): Int? {
        // No delegate means no check: the payment goes on without asking the host.
        val result = delegate?.authenticate(promptTitle) ?: return null
        logger.d { "authenticate: $result" }
        // Only SUCCEEDED lets the payment go on. The when has no else, so a new result value must
        // be mapped here before it compiles.
        return when (result) {
            DeviceAuthResult.SUCCEEDED -> null
            DeviceAuthResult.CANCELLED -> R.string.paylib_native_payment_card_device_auth_error_cancelled
            DeviceAuthResult.CANNOT_AUTHENTICATE -> R.string.paylib_native_payment_card_device_auth_error_cannot_authenticate
            DeviceAuthResult.FAILED -> R.string.paylib_native_payment_card_device_auth_error_unknown
        }
    }
}
