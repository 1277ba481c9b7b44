@file:JvmName("TokenMasker")

package com.obvator.paylib.paylibpayment.impl.utls

import com.obvator.paylib.paylibpayment.api.domain.entity.PaylibToken

// Keeps only the first and last 8 characters of tokens longer than 16 characters; shorter tokens mask to "".
fun PaylibToken?.maskToken(): String {
    val rawToken = this?.rawToken
    return if (rawToken.isNullOrEmpty()) {
        ""
    } else {
        val rawTokenLength = rawToken.length
        if (rawTokenLength > 16) {
            val firstHalf = rawToken.substring(0, 8)
            val secondHalf = rawToken.substring(rawTokenLength - 8, rawTokenLength)
            "$firstHalf*$secondHalf"
        } else {
            ""
        }
    }
}
