// Stands in for the lifecycle observer that resumes a waiting coroutine once the state reaches STARTED.
package d3

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Q_2
import androidx.lifecycle.o_2
import androidx.lifecycle.t_2
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class c_2(private val continuation: CancellableContinuation<Unit>) : LifecycleEventObserver {
    override fun onStateChanged(source: t_2, event: Q_2.Event) {
        if (event.target >= o_2.STARTED && continuation.isActive) continuation.resume(Unit)
    }
}
