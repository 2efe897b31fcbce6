// Stands in for the observer of coil's Lifecycle.awaitStarted (coil.util): it resumes the waiting coroutine
// once the state reaches STARTED.
package coil.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AwaitStartedObserver(private val continuation: CancellableContinuation<Unit>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event.targetState >= Lifecycle.State.STARTED && continuation.isActive) continuation.resume(Unit)
    }
}
