package ru.rustore.sdk.billingclient.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.rustore.sdk.core.tasks.Task

/**
 * Runs the block off the main thread; the task completes with its value or with what it threw.
 */
internal fun <T> runTask(block: suspend () -> T): Task<T> {
    val task = Task<T>()
    // A new scope on every call with its Job discarded, so the work cannot be cancelled from here.
    CoroutineScope(Dispatchers.IO).launch {
        runCatching { block() }.fold(task::setResult, task::setException)
    }
    return task
}
