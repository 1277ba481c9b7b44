// Stand-in for the store SDK's core task listener (not served): told once of a task's result or failure.
package ru.rustore.sdk.core.tasks

interface OnCompleteListener<T> {
    fun onSuccess(result: T)

    fun onFailure(throwable: Throwable)
}
