package app.executor

import app.quiz.support.SerialExecutor

/** Runs the command, then lets the executor start the next queued task. */
class ExecutorRunnable(
    private val command: Runnable,
    private val kind: Int,
    private val executor: SerialExecutor,
) : Runnable {
    override fun run() {
        try {
            command.run()
        } finally {
            // Variant 0's scheduleNext takes no lock itself.
            synchronized(executor.mLock) { executor.scheduleNext() }
        }
    }
}
