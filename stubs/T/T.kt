// Stands in for the shrunk Compose runtime names (T.o_2 is androidx.compose.runtime.Composer).
package T

import kotlinx.coroutines.launch

typealias o_2 = androidx.compose.runtime.Composer

// Composer.Empty: what an unset remember slot holds.
object k {
    @JvmField
    val a: Any = Any()
}

// DisposableEffectScope
class E_2

typealias W_2<T> = androidx.compose.runtime.State<T>

// Effect and node helpers: O rememberUpdatedState, e LaunchedEffect, c DisposableEffect, S Updater.set.
object d_2 {
    private class Box(override var value: Any?) : androidx.compose.runtime.MutableState<Any?>

    @JvmStatic
    fun O(value: Any?, composer: o_2): W_2<Any?> {
        var box = composer.G()
        if (box === k.a) {
            box = Box(value)
            composer.a0(box)
        }
        return (box as Box).also { it.value = value }
    }

    // Launches block (a suspend lambda) when its slot is new or key changed, cancelling the old
    // one; leaving the composition cancels it.
    @JvmStatic
    fun e(composer: o_2, block: Function2<Any?, Any?, Any?>, key: Any?) {
        val stored = composer.G()
        if (stored === k.a || (stored as androidx.compose.runtime.KeyedEffect).key != key) {
            (stored as? androidx.compose.runtime.DisposableEffectResult)?.dispose()
            @Suppress("UNCHECKED_CAST")
            val job = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch {
                (block as suspend (Any?) -> Any?).invoke(this)
            }
            composer.a0(
                androidx.compose.runtime.KeyedEffect(key, object : androidx.compose.runtime.DisposableEffectResult {
                    override fun dispose() = job.cancel()
                }),
            )
        }
    }

    @JvmStatic
    fun c(key: Any?, effect: Function1<Any?, Any?>, composer: o_2) =
        androidx.compose.runtime.DisposableEffect(key, composer) { effect(it)!! }

    // No layout nodes exist here, so there is nothing to set.
    @JvmStatic
    fun S(composer: o_2, setter: Any?, value: Any?) = Unit
}
