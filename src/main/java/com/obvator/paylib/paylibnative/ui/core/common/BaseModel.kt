/*
 * A model holds one suspend action and passes it to CommonStateHolder.request, which wraps the
 * action's result or failure in AsyncState values.
 */
package com.obvator.paylib.paylibnative.ui.core.common

import com.obvator.paylib.paylibdomain.api.entity.AsyncState
import kotlinx.coroutines.flow.Flow

internal interface ModelContract<T> {
    /**
     * Runs the model's action once per collection.
     */
    fun load(): Flow<AsyncState<T>>
}

/**
 * A is the action type itself, so a subclass can name its concrete action class.
 */
internal abstract class BaseModel<T, A : suspend () -> T>(
    private val action: A,
    private val stateHolder: CommonStateHolder,
) : ModelContract<T> {
    override fun load(): Flow<AsyncState<T>> = stateHolder.request(action)
}
