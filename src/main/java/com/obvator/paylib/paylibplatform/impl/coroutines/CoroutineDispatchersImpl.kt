/*
 * Supplies Kotlin's shared Dispatchers.IO pool as the io dispatcher, so I/O work runs off the main
 * thread.
 */
package com.obvator.paylib.paylibplatform.impl.coroutines

import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers

public class CoroutineDispatchersImpl : CoroutineDispatchers {
    override val io = Dispatchers.IO
}
