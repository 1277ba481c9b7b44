/*
 * Turns a PaymentInfoProvider's details into the map that the payment requests send.
 */
package com.obvator.paylib.paylibpayment.impl.domain

import com.obvator.paylib.paylibpayment.impl.domain.info.PaymentInfoProvider

internal object InfoMapper {
    /**
     * Empty details are left out.
     */
    fun collectInfo(infoProvider: PaymentInfoProvider): Map<String, String> =
        infoProvider.get().filterValues { it.isNotEmpty() }
}
