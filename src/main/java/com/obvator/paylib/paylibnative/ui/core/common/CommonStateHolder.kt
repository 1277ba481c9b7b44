/*
 * Turns any suspend call into a flow of AsyncState for a collector to observe.
 */
package com.obvator.paylib.paylibnative.ui.core.common

import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibplatform.api.coroutines.CoroutineDispatchers
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Runs a request off the main thread as Loading, then Content or Error.
 */
internal class CommonStateHolder(
    private val dispatchers: CoroutineDispatchers,
    loggerFactory: PaylibLoggerFactory,
) {
    private val logger = loggerFactory.get("CommonStateHolder")

    /**
     * The flow is cold: nothing runs until it is collected, and each collector runs the block
     * again.
     */
    fun <T> request(block: suspend () -> T): Flow<AsyncState<T>> = flow {
        emit(AsyncState.Loading)
        val state = try {
            AsyncState.Content(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.e(e) { "request failed" }
            AsyncState.Error(e)
        }
        emit(state)
    }.flowOn(dispatchers.io)
}
