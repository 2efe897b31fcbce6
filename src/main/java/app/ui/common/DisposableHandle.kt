package app.ui.common

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.t_2

/**
 * Removes the observer that its effect registered on the owner's lifecycle.
 */
class DisposableHandle(
    private val owner: t_2,
    val kind: Int,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.i().m(observer)
    }
}
