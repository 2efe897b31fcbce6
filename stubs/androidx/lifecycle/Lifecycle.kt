// Stands in for androidx.lifecycle's LifecycleOwner, Lifecycle (with its Event and State), LifecycleRegistry
// and LifecycleEventObserver.
package androidx.lifecycle

interface LifecycleOwner {
    val lifecycle: Lifecycle
}

fun interface LifecycleEventObserver {
    fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}

abstract class Lifecycle {
    enum class State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    enum class Event(val targetState: State) {
        ON_CREATE(State.CREATED), ON_START(State.STARTED), ON_RESUME(State.RESUMED),
        ON_PAUSE(State.STARTED), ON_STOP(State.CREATED), ON_DESTROY(State.DESTROYED),
    }

    abstract val currentState: State

    abstract fun addObserver(observer: LifecycleEventObserver)

    abstract fun removeObserver(observer: LifecycleEventObserver)
}

/**
 * Keeps the owner as a strong reference, while the library's registry holds it through a weak
 * reference.
 */
open class LifecycleRegistry(private val owner: LifecycleOwner) : Lifecycle() {
    private val observers = mutableListOf<LifecycleEventObserver>()
    private var state = State.INITIALIZED

    override val currentState: State get() = state

    // A new observer first gets the events that lead up to the current state.
    override fun addObserver(observer: LifecycleEventObserver) {
        if (observer in observers) return
        observers.add(observer)
        for (event in listOf(Event.ON_CREATE, Event.ON_START, Event.ON_RESUME)) {
            if (event.targetState <= state) observer.onStateChanged(owner, event)
        }
    }

    override fun removeObserver(observer: LifecycleEventObserver) {
        observers.remove(observer)
    }

    /**
     * Has no main-thread check, unlike the library's registry, which throws when it is called off
     * the main thread.
     */
    fun handleLifecycleEvent(event: Event) {
        state = event.targetState
        for (observer in observers.toList()) observer.onStateChanged(owner, event)
    }
}
