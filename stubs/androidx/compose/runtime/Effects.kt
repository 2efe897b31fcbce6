// Stands in for the Compose runtime's effects and node updater: DisposableEffectScope, rememberUpdatedState,
// LaunchedEffect and Updater.set, with their arguments in the order the shrunk build passes them.
package androidx.compose.runtime

import kotlinx.coroutines.launch

class DisposableEffectScope

private class UpdatedState(override var value: Any?) : MutableState<Any?>

fun rememberUpdatedState(value: Any?, composer: Composer): State<Any?> {
    var box = composer.rememberedValue()
    if (box === Composer.Empty) {
        box = UpdatedState(value)
        composer.updateRememberedValue(box)
    }
    return (box as UpdatedState).also { it.value = value }
}

// LaunchedEffect: a DisposableEffect whose effect launches block (a suspend lambda) and whose
// disposal cancels it, so it runs again only when key changes.
fun LaunchedEffect(composer: Composer, block: Function2<Any?, Any?, Any?>, key: Any?) =
    DisposableEffect(key, composer) {
        @Suppress("UNCHECKED_CAST")
        val job = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch {
            (block as suspend (Any?) -> Any?).invoke(this)
        }
        object : DisposableEffectResult {
            override fun dispose() = job.cancel()
        }
    }

object Updater {
    // No layout nodes exist here, so there is nothing to set.
    @JvmStatic
    fun set(composer: Composer, setter: Any?, value: Any?) = Unit

    // set of an Int value (the composite key hash) past its inserting-or-changed check, which the
    // caller makes: the value is remembered, then set.
    @JvmStatic
    fun set(key: Int, composer: Composer, value: Int, setter: Any?) {
        composer.updateRememberedValue(key)
        set(composer, setter, value)
    }
}
