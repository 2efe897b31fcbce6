// Stands in for collectAsState: reads the flow's current value, and a new value composes again.
package androidx.compose.runtime

fun collectAsState(flow: kotlinx.coroutines.flow.StateFlow<*>, composer: Composer): State<Any?> =
    CollectedState(composer.observe(flow))

private class CollectedState(override val value: Any?) : State<Any?>
