/*
 * An empty class with no members and no state.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.subscriptions

internal class SubscriptionsApi
