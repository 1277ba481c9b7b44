package com.obvator.paylib.paylibnative.ui.domain.error

import com.obvator.paylib.paylibpayment.api.domain.entity.error.PaylibException

/**
 * The payment went through but its outcome could not be shown.
 */
internal object DefaultPaymentException : PaylibException("Payment result is not available", null)
