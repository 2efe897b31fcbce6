// Stand-in for WorkManager's StopWorkRunnable.
package androidx.work.impl.utils

import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken

class StopWorkRunnable(
    private val processor: Processor,
    private val token: StartStopToken,
    private val stopInForeground: Boolean,
    private val reason: Int,
) : Runnable {
    override fun run() {
        // Ignores stopInForeground; when it is true, the library calls stopForegroundWork instead.
        processor.stopWork(token, reason)
    }
}
