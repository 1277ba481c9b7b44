/*
 * Changes an AsyncState's content type. Only Content runs the mapper, Error keeps its error under
 * the new type, and Loading and None pass through unchanged.
 */
package com.obvator.paylib.paylibdomain.impl.entity.mapper

import com.obvator.paylib.paylibdomain.api.entity.AsyncState

internal inline fun <T, R> AsyncState<T>.mapAsyncState(mapper: (T) -> R): AsyncState<R> =
    when (this) {
        is AsyncState.Content -> AsyncState.Content(mapper(content))
        is AsyncState.Error -> AsyncState.Error(error)
        is AsyncState.Loading -> this
        is AsyncState.None -> this
    }
