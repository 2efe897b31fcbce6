// Stands in for Play services tasks (com.google.android.gms.tasks): a task completed by its creator.
package com.google.android.gms.tasks

import java.util.concurrent.Executor

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface Continuation<T, R> {
    fun then(task: Task<T>): R
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)

open class Task<T> {
    private var value: Any? = null
    private val pending = ArrayList<() -> Unit>()

    var isComplete = false
        private set
    /**
     * This is always false here; a real Play services task can be cancelled.
     */
    val isCanceled: Boolean get() = false
    var exception: Exception? = null
        private set
    val isSuccessful: Boolean get() = isComplete && exception == null

    @Suppress("UNCHECKED_CAST")
    val result: T
        get() {
            exception?.let { throw RuntimeExecutionException(it) }
            // Before completion this stub returns the unset value, where Play services throws
            // IllegalStateException.
            return value as T
        }

    fun setResult(result: T) = complete { value = result }

    fun setException(e: Exception) = complete { exception = e }

    private fun complete(set: () -> Unit) {
        val run = synchronized(this) {
            check(!isComplete) { "Task is already complete" }
            set()
            isComplete = true
            pending.toList().also { pending.clear() }
        }
        run.forEach { it() }
    }

    private fun whenDone(action: () -> Unit): Task<T> {
        val now = synchronized(this) { isComplete.also { if (!it) pending += action } }
        if (now) action()
        return this
    }

    fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<T>): Task<T> =
        whenDone { executor.execute { listener.onComplete(this) } }

    /**
     * This runs on the completing or calling thread, not on the main thread as in Play services.
     */
    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> =
        whenDone { if (isSuccessful) listener.onSuccess(result) }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> =
        whenDone { exception?.let(listener::onFailure) }

    /** The next task completes with what the continuation returns or throws. */
    fun <R> continueWith(executor: Executor, continuation: Continuation<T, R>): Task<R> {
        val next = Task<R>()
        whenDone {
            executor.execute {
                try {
                    next.setResult(continuation.then(this))
                } catch (e: Exception) {
                    next.setException(e)
                }
            }
        }
        return next
    }

    fun <R> continueWithTask(executor: Executor, continuation: Continuation<T, Task<R>>): Task<R> {
        val next = Task<R>()
        whenDone {
            executor.execute {
                try {
                    val t = continuation.then(this)
                    t.whenDone { t.exception?.let(next::setException) ?: next.setResult(t.result) }
                } catch (e: Exception) {
                    next.setException(e)
                }
            }
        }
        return next
    }
}
