/*
 * Exposes the dispatcher the platform layer hands out for blocking I/O.
 */
package com.obvator.paylib.paylibplatform.api.coroutines

import kotlinx.coroutines.CoroutineDispatcher

public interface CoroutineDispatchers {
    public val io: CoroutineDispatcher
}
