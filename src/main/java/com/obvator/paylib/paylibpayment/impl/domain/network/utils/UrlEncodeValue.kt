/*
 * URL-encodes a single string as UTF-8 in form style, so a space becomes "+" and "&" becomes
 * "%26".
 */
package com.obvator.paylib.paylibpayment.impl.domain.network.utils

import java.net.URLEncoder

internal object UrlEncodeValue : (String) -> CharSequence {
        override fun invoke(value: String): CharSequence {
            return URLEncoder.encode(value, "UTF-8")
        }
    }
