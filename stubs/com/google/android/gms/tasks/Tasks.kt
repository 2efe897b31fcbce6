// Stands in for Play services tasks' TaskCompletionSource, Tasks.forResult and SuccessContinuation.
package com.google.android.gms.tasks

class TaskCompletionSource<T> {
    val task = Task<T>()

    /** False when the task already completed; the first result wins. */
    fun trySetResult(value: T): Boolean = synchronized(this) {
        if (task.isComplete) return false
        task.setResult(value)
        true
    }
}

object Tasks {
    @JvmStatic
    fun <T> forResult(value: T): Task<T> = Task<T>().apply { setResult(value) }
}

interface SuccessContinuation<T, R> {
    fun then(result: T): Task<R>
}
