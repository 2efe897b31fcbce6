// Stands in for androidx.lifecycle's LifecycleOwner (t_2), Lifecycle/LifecycleRegistry (Q_2: a addObserver,
// m removeObserver, j currentState), Lifecycle.State (o_2) and LifecycleEventObserver.
package androidx.lifecycle

enum class o_2 { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

interface t_2 {
    fun i(): Q_2
}

fun interface LifecycleEventObserver {
    fun onStateChanged(source: t_2, event: Q_2.Event)
}

open class Q_2(private val owner: t_2) {
    enum class Event(val target: o_2) {
        ON_CREATE(o_2.CREATED), ON_START(o_2.STARTED), ON_RESUME(o_2.RESUMED),
        ON_PAUSE(o_2.STARTED), ON_STOP(o_2.CREATED), ON_DESTROY(o_2.DESTROYED),
    }

    private val observers = mutableListOf<LifecycleEventObserver>()
    private var state = o_2.INITIALIZED

    fun j(): o_2 = state

    // A new observer first gets the events that lead up to the current state.
    fun a(observer: LifecycleEventObserver) {
        if (observer in observers) return
        observers.add(observer)
        for (event in listOf(Event.ON_CREATE, Event.ON_START, Event.ON_RESUME)) {
            if (event.target <= state) observer.onStateChanged(owner, event)
        }
    }

    fun m(observer: LifecycleEventObserver) {
        observers.remove(observer)
    }

    fun handleLifecycleEvent(event: Event) {
        state = event.target
        for (observer in observers.toList()) observer.onStateChanged(owner, event)
    }
}
