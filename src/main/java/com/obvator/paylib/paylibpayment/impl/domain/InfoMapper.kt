package com.obvator.paylib.paylibpayment.impl.domain

import com.obvator.paylib.paylibpayment.impl.domain.info.PaymentInfoProvider2

internal object InfoMapper {
    /**
     * Empty details are left out.
     */
    fun collectInfo(infoProvider: PaymentInfoProvider2): Map<String, String> =
        infoProvider.get().filterValues { it.isNotEmpty() }
}
