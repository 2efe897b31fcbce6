// Stand-in for Play services TaskCompletionSource, TaskExecutors and SuccessContinuation under short names.
package tasks

import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

typealias TaskResult = Task<Any?>

class CompletionSource {
    val task = TaskResult()

    /** False when the task already completed; the first result wins. */
    fun trySetResult(value: Any?): Boolean = synchronized(this) {
        if (task.isComplete) return false
        task.setResult(value)
        true
    }
}

object TaskRunners {
    @JvmField
    val immediate = Executor { it.run() }
}

interface SuccessHandler {
    fun fetchAndCacheSettings(preExecuteResult: Any?): TaskResult
}
