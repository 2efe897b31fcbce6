// Stands in for okhttp3's TaskRunner (okhttp3.internal.concurrent): it runs due tasks on the executor; a task
// returning a delay is queued again for that time.
package okhttp3.internal.concurrent

import app.task.Task2
import java.util.concurrent.Executor

class TaskRunner(private val executor: Executor) {
    private val queue = ArrayList<Task2>()

    fun schedule(task: Task2, delayNanos: Long = 0L) {
        enqueue(task, delayNanos)
        kick()
    }

    // Wakes the runner to run the tasks that are due.
    fun kick() = executor.execute { runDue() }

    private fun enqueue(task: Task2, delayNanos: Long) = synchronized(this) {
        task.taskRunner = this
        task.nextExecuteNanos = System.nanoTime() + delayNanos
        if (task !in queue) queue.add(task)
    }

    private fun runDue() {
        while (true) {
            val task = synchronized(this) {
                queue.firstOrNull { it.nextExecuteNanos <= System.nanoTime() }?.also { queue.remove(it) }
            } ?: return
            val delayNanos = task.runOnce()
            if (delayNanos >= 0) enqueue(task, delayNanos)
        }
    }
}
