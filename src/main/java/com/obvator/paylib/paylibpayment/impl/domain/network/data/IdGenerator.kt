/*
 * Makes a random id from a UUID's 32 hex digits with dashes dropped, cut to maxCharacters, so
 * asking for 40 still gives 32.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.data

import java.util.UUID

internal object IdGenerator {
    fun generateId(maxCharacters: Int): String {
        val fullUuid = UUID.randomUUID().toString()
        return fullUuid
            .filterNot { it == '-' }
            .take(maxCharacters)
    }
}
