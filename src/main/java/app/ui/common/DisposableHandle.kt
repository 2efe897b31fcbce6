package app.ui.common

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Removes the observer that its effect registered on the owner's lifecycle.
 */
class DisposableHandle(
    private val owner: LifecycleOwner,
    val kind: Int,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
