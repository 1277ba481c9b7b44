package com.obvator.paylib.paylibnative.api.presentation

/**
 * Gives the deeplink the SberPay app returns to the host by.
 */
public interface PaylibSbolPayReturnDeepLinkProvider
