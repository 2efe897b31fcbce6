/*
 * Base for named, cancelable tasks: subclasses implement runOnce, while the runner and next run
 * time are mutable fields.
 */
package app.task

import okhttp3.internal.concurrent.TaskRunner

abstract class Task2(
    @JvmField val name: String,
    @JvmField val cancelable: Boolean,
) {
    abstract fun runOnce(): Long

    @JvmField
    var taskRunner: TaskRunner? = null

    @JvmField
    var nextExecuteNanos: Long = -1L

    final override fun toString(): String = name
}
