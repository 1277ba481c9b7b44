package com.obvator.paylib.paylibpayment.api.domain

import com.obvator.paylib.paylibpayment.api.domain.entity.PaylibToken

/**
 * Given to TokenWatcher. The return is non-null, so having no token means throwing.
 */
public interface PaylibTokenProvider {
    /**
     * forceUpdate asks for a new token instead of a cached one, e.g. after the backend refused it.
     */
    public suspend fun getToken(forceUpdate: Boolean): PaylibToken
}
