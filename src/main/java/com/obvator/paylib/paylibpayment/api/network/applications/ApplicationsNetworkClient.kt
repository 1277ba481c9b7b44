/*
 * Empty interface; the payment component hands out its applications service under this type.
 */
package com.obvator.paylib.paylibpayment.api.network.applications

public interface ApplicationsNetworkClient
