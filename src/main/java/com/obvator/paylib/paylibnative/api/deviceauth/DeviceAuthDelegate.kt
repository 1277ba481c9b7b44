package com.obvator.paylib.paylibnative.api.deviceauth

/**
 * Lets the host confirm a card payment with the device's own authentication.
 */
public interface DeviceAuthDelegate {
    /**
     * Asks the user to authenticate, with the given title on the prompt.
     */
    public suspend fun authenticate(title: String): DeviceAuthResult
}

/**
 * The result of authenticate. Callers should handle all four values in an exhaustive when.
 */
public enum class DeviceAuthResult {
    SUCCEEDED,
    CANCELLED,
    CANNOT_AUTHENTICATE,
    FAILED,
}
