// Stand-in for the store SDK's core task (not served): a result or failure set once and handed to its listeners on the main thread.
package ru.rustore.sdk.core.tasks

import android.os.Handler
import android.os.Looper

class Task<T> {
    private val listeners = mutableListOf<OnCompleteListener<T>>()
    private var result: Result<T>? = null

    /**
     * A listener added after completion gets the result at once.
     */
    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        val done = synchronized(this) { result.also { if (it == null) listeners += listener } }
        if (done != null) onMainThread { deliver(listener, done) }
        return this
    }

    fun setResult(value: T) = complete(Result.success(value))

    fun setException(throwable: Throwable) = complete(Result.failure(throwable))

    // Only the first completion counts; later ones are dropped.
    private fun complete(value: Result<T>) {
        val waiting = synchronized(this) {
            if (result != null) return
            result = value
            listeners.toList().also { listeners.clear() }
        }
        onMainThread { waiting.forEach { deliver(it, value) } }
    }

    private fun deliver(listener: OnCompleteListener<T>, value: Result<T>) =
        value.fold(listener::onSuccess, listener::onFailure)

    private fun onMainThread(block: () -> Unit) {
        val looper = Looper.getMainLooper()
        if (looper.isCurrentThread) block() else Handler(looper).post(block)
    }
}
