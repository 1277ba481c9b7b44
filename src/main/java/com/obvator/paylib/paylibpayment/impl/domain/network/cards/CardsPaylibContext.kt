/*
 * Returns PaylibContext.CARDS on every call, so all callers share one constant.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.cards

import com.obvator.paylib.paylibpayment.api.domain.entity.PaylibContext

internal fun cardsPaylibContext(): PaylibContext = PaylibContext.CARDS
