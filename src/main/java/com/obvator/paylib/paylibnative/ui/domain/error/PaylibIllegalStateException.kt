package com.obvator.paylib.paylibnative.ui.domain.error

import com.obvator.paylib.paylibnative.ui.screens.deeplinkresult.InconsistentStateMessage
import com.obvator.paylib.paylibpayment.api.domain.entity.error.PaylibException

/**
 * The sheet reached a step its launch state does not allow.
 */
internal class PaylibIllegalStateException : PaylibException(InconsistentStateMessage, null)
