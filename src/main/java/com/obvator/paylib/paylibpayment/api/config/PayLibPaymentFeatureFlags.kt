/*
 * Marker type for the payment module's flags; it declares no members.
 */
package com.obvator.paylib.paylibpayment.api.config

public interface PayLibPaymentFeatureFlags
