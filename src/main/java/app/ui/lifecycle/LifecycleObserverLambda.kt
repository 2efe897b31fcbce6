package app.ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.fallback.AdFactory
import app.lifecycle.LifecycleHandler

/**
 * Kind 1 destroys its ad when the owner is destroyed; kind 4 hands every event to its handler.
 */
class LifecycleObserverLambda(
    private val kind: Int,
    private val target: Any,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (kind == 1) {
            if (event == Lifecycle.Event.ON_DESTROY) (target as AdFactory).destroy()
        } else {
            (target as LifecycleHandler).onLifecycleEvent(event)
        }
    }
}
