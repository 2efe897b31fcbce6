/*
 * Supplies one-argument callbacks for effects, completion handlers and results, chosen by kind.
 * Some kinds forward a value to a stored function. Two kinds register a lifecycle observer and
 * return a handle for disposal, and two release something when a job ends. The meaning of first
 * and second changes with kind, and each is cast where it is used.
 */
package app.ui.screens

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import app.ads.fallback.AdFactory
import app.coroutines.HandlerContext
import app.lifecycle.LifecycleHandler
import app.permissions.PermissionRequest
import app.ui.common.DisposableHandle
import app.ui.lifecycle.LifecycleObserverLambda
import kotlinx.coroutines.sync.CancellableContinuationWithOwner
import kotlinx.coroutines.sync.Mutex

class DisposableEffectLambda(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Boolean
                (first as (Any?) -> Any?)(second as ListItem)
                return Unit
            }

            1 -> {
                p1 as DisposableEffectScope // $this$DisposableEffect
                val observer = LifecycleObserverLambda(1, second as AdFactory)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // The observer is registered before the handle is returned; the handle keeps the
                // owner and the observer with the value 1, while kind 3 uses 9.
                return DisposableHandle(owner, 1, observer)
            }

            2 -> {
                p1 as Throwable?
                val owner = (second as CancellableContinuationWithOwner).owner
                (first as Mutex).unlock(owner)
                return Unit
            }

            3 -> {
                p1 as DisposableEffectScope // $this$DisposableEffect
                val observer = LifecycleObserverLambda(4, second as LifecycleHandler)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return DisposableHandle(owner, 9, observer)
            }

            4 -> {
                p1 as Throwable?
                (first as HandlerContext).handler.removeCallbacks(second as Runnable)
                return Unit
            }

            else -> {
                val granted = p1 as Boolean
                (first as (Any?, Any?) -> Any?)(second as PermissionRequest, granted)
                return Unit
            }
        }
    }
}
