/*
 * A single-method interface, so a lambda can receive lifecycle events.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle

fun interface LifecycleHandler {
    fun onLifecycleEvent(event: Lifecycle.Event)
}
