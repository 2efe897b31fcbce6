package app.lifecycle

import androidx.lifecycle.Q_2

fun interface LifecycleHandler {
    fun onLifecycleEvent(event: Q_2.Event)
}
