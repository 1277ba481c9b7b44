package com.obvator.paylib.paylibdomain.api.entity

/**
 * A value being loaded: nothing asked yet, loading, loaded or failed.
 */
sealed class AsyncState<out T> {

    object None : AsyncState<Nothing>()

    object Loading : AsyncState<Nothing>()

    data class Content<out T>(val content: T) : AsyncState<T>()

    /**
     * error is nullable, so a failure may come without a cause.
     */
    data class Error<out T>(val error: Throwable?) : AsyncState<T>()
}
