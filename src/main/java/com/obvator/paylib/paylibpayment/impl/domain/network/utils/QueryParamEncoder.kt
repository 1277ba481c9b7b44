/*
 * Formats a key–value pair as a query parameter and URL-encodes only the value as UTF-8; for
 * example, ("q", "a b") becomes "q=a+b" and the key is kept as is.
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.utils

import java.net.URLEncoder

import kotlin.Pair

internal object QueryParamEncoder : (Pair<String, String>) -> CharSequence {
        override fun invoke(pair: Pair<String, String>): CharSequence {
            return pair.first + "=" + URLEncoder.encode(pair.second, "UTF-8")
        }
    }
