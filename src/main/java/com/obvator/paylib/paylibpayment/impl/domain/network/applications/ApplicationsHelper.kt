/*
 * Declares an empty ApplicationsHelper, which ApplicationsService takes as a parameter.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.applications

internal class ApplicationsHelper
