package com.obvator.paylib.paylibnative.api.deviceauth

/**
 * Lets the host confirm a card payment with the device's own authentication.
 */
public interface DeviceAuthDelegate
