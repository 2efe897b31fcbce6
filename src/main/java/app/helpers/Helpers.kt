package app.helpers

import app.executor.ExecutorRunnable
import app.quiz.support.SerialExecutor

/** The executor's other task wrapper: the same runnable with its arguments in another order. */
fun QueuedTask(executor: SerialExecutor, kind: Int, command: Runnable): Runnable =
    ExecutorRunnable(command, kind, executor)
