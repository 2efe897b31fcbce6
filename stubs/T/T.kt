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

    // LaunchedEffect: a DisposableEffect whose effect launches block (a suspend lambda) and whose
    // disposal cancels it, so it runs again only when key changes.
    @JvmStatic
    fun e(composer: o_2, block: Function2<Any?, Any?, Any?>, key: Any?) =
        androidx.compose.runtime.DisposableEffect(key, composer) {
            @Suppress("UNCHECKED_CAST")
            val job = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch {
                (block as suspend (Any?) -> Any?).invoke(this)
            }
            object : androidx.compose.runtime.DisposableEffectResult {
                override fun dispose() = job.cancel()
            }
        }

    @JvmStatic
    fun c(key: Any?, effect: Function1<Any?, Any?>, composer: o_2) =
        androidx.compose.runtime.DisposableEffect(key, composer) { effect(it)!! }

    // No layout nodes exist here, so there is nothing to set.
    @JvmStatic
    fun S(composer: o_2, setter: Any?, value: Any?) = Unit
}
