package com.obvator.paylib.paylibnative.api.config

/**
 * The host's switches for the payment sheet.
 */
public interface PaylibNativeFeatureFlags
