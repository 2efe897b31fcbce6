package app.ui.lifecycle

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Q_2
import androidx.lifecycle.t_2
import app.ads.fallback.AdFactory
import app.lifecycle.LifecycleHandler

/**
 * Kind 1 destroys its ad when the owner is destroyed; kind 4 hands every event to its handler.
 */
class LifecycleObserverLambda(
    private val kind: Int,
    private val target: Any,
) : LifecycleEventObserver {
    override fun onStateChanged(source: t_2, event: Q_2.Event) {
        if (kind == 1) {
            if (event == Q_2.Event.ON_DESTROY) (target as AdFactory).destroy()
        } else {
            (target as LifecycleHandler).onLifecycleEvent(event)
        }
    }
}
