// Stand-in for WorkManager's Processor and StartStopToken.
package androidx.work.impl

import java.util.concurrent.ConcurrentHashMap

class StartStopToken(val workSpecId: String)

/** Keeps the stop hooks of running work by work spec id. */
open class Processor {
    private val running = ConcurrentHashMap<String, (Int) -> Unit>()

    fun startWork(token: StartStopToken, onStop: (reason: Int) -> Unit) {
        running[token.workSpecId] = onStop
    }

    fun stopWork(token: StartStopToken, reason: Int): Boolean {
        val stop = running.remove(token.workSpecId) ?: return false
        stop(reason)
        return true
    }
}
