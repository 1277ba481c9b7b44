package com.obvator.paylib.paylibnative.ui.core.interactors.sbp.entity

import com.obvator.paylib.paylibpayment.api.domain.entity.error.PaylibException

/**
 * The chosen bank app did not take the payment link.
 */
internal object BankOpenUnavailableException : PaylibException("Bank app can't be opened", null)
