package app.helpers

import android.graphics.Bitmap
import app.executor.ExecutorRunnable
import app.quiz.support.SerialExecutor

object BitmapSizes {
    /** Allocated bytes; a recycled bitmap counts as ARGB_8888 pixels. */
    @JvmStatic
    fun byteCount(bitmap: Bitmap): Int =
        if (bitmap.isRecycled) bitmap.width * bitmap.height * 4 else bitmap.allocationByteCount
}

/** The executor's other task wrapper: the same runnable with its arguments in another order. */
fun QueuedTask(executor: SerialExecutor, kind: Int, command: Runnable): Runnable =
    ExecutorRunnable(command, kind, executor)
