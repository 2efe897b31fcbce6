// Stand-in for WorkManager's TaskExecutor.
package androidx.work.impl.utils.taskexecutor

interface TaskExecutor {
    fun executeOnTaskThread(runnable: Runnable)
}
