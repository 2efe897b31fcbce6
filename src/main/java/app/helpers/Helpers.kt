package app.helpers

import android.graphics.Bitmap
import app.quiz.support.SerialExecutor

object BitmapSizes {
    /** Allocated bytes; a recycled bitmap counts as ARGB_8888 pixels. */
    @JvmStatic
    fun byteCount(bitmap: Bitmap): Int =
        if (bitmap.isRecycled) bitmap.width * bitmap.height * 4 else bitmap.allocationByteCount
}

/** Runs the command, then lets the executor start the next queued task. */
class QueuedTask(
    private val executor: SerialExecutor,
    private val kind: Int,
    private val command: Runnable,
) : Runnable {
    override fun run() {
        try {
            command.run()
        } finally {
            executor.scheduleNext()
        }
    }
}
