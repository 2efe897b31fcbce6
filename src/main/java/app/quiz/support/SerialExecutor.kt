/*
 * Runs submitted commands one at a time on another executor. execute wraps each command together
 * with this executor, queues it under mLock, and starts it only when no task is active.
 * scheduleNext polls the next queued task, records it in mActive and hands it to the wrapped
 * executor. Both constructors behave the same apart from the wrapper type and where the lock is
 * taken.
 */
package app.quiz.support

import app.executor.ExecutorRunnable
import app.helpers.QueuedTask
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * Runs the submitted [Runnable] instances one after another on the wrapped executor,
 * so that no more than one executes at a given time.
 */
class SerialExecutor : Executor {

    /**
     * Null means nothing is running. Only then does execute start scheduling, which keeps at most
     * one task handed to the executor at a time.
     */
    @JvmField
    var mActive: Runnable? = null

    @JvmField
    val variant: Int

    @JvmField
    val mExecutor: Executor

    @JvmField
    val mTasks: ArrayDeque<Runnable>

    @JvmField
    val mLock: Any

    constructor(executor: Executor) {
        variant = 1
        mExecutor = executor
        mTasks = ArrayDeque()
        mLock = Any()
    }

    constructor(executor: ExecutorService) {
        variant = 0
        mExecutor = executor
        mTasks = ArrayDeque()
        mLock = Any()
    }

    fun scheduleNext() {
        when (variant) {
            // Variant 0 takes no lock here and relies on its caller holding mLock, as execute
            // does.
            0 -> {
                val next = mTasks.poll()
                mActive = next
                if (next != null) {
                    mExecutor.execute(next)
                }
            }
            else -> synchronized(mLock) {
                val next = mTasks.poll()
                mActive = next
                if (next != null) {
                    mExecutor.execute(next)
                }
            }
        }
    }

    override fun execute(command: Runnable) {
        when (variant) {
            0 -> synchronized(mLock) {
                mTasks.add(QueuedTask(this, 18, command))
                if (mActive == null) {
                    scheduleNext()
                }
            }
            else -> synchronized(mLock) {
                mTasks.offer(ExecutorRunnable(command, 13, this))
                if (mActive == null) {
                    scheduleNext()
                }
            }
        }
    }
}
