// Stands in for the Compose runtime: a composer that runs each composable body once.
package androidx.compose.runtime

// No renderer here: bodies run once, remember keeps values by slot position, skipping is false,
// Text records its string and clickable content records its onClick under that string.
open class Composer(val locals: Map<CompositionLocal<*>, Any?> = emptyMap()) {
    val texts = mutableListOf<String>()
    val clicks = linkedMapOf<String, () -> Unit>()
    val effects = mutableListOf<DisposableEffectResult>()
    private val slots = mutableListOf<Any?>()
    private var cursor = 0
    private var content: ((Composer) -> Unit)? = null

    val skipping: Boolean get() = false

    // Runs content again from the first slot, as a recomposition would.
    fun compose(content: (Composer) -> Unit) {
        this.content = content
        cursor = 0
        texts.clear()
        clicks.clear()
        content(this)
    }

    fun text(value: String) {
        texts.add(value)
    }

    // A click runs its handler, then composes afresh so the screen shows the new state.
    fun click(text: String) {
        clicks.getValue(text).invoke()
        dispose()
        slots.clear()
        content?.let { compose(it) }
    }

    // Leaving the composition disposes every effect.
    fun dispose() {
        effects.asReversed().forEach { it.dispose() }
        effects.clear()
    }

    fun changed(value: Any?): Boolean = true
    fun changed(value: Int): Boolean = true
    fun skipToGroupEnd() = Unit
    fun startReplaceableGroup(key: Int) = Unit
    fun endReplaceableGroup() = Unit

    fun f(value: Any?): Boolean = changed(value)
    fun d(value: Int): Boolean = changed(value)
    fun g(value: Boolean): Boolean = true
    fun h(value: Any?): Boolean = true
    fun x(): Boolean = skipping
    fun L() = skipToGroupEnd()
    fun Q(key: Int) = startReplaceableGroup(key)
    fun R(key: Int) = startReplaceableGroup(key)
    fun p(isNode: Boolean) = endReplaceableGroup()
    fun S(key: Int): Composer = this
    fun r(): RecomposeScope? = null
    fun N() = Unit
    fun q() = Unit
    fun w(): Boolean = false

    // rememberedValue / updateRememberedValue
    fun G(): Any? {
        val value = slots.getOrElse(cursor) { T.k.a }
        cursor++
        return value
    }

    fun a0(value: Any?) {
        while (slots.size < cursor) slots.add(T.k.a)
        slots[cursor - 1] = value
    }

    // Layout-node calls: no nodes are built, so a node is never inserted, only "reused".
    val P: Int get() = 0
    val O_2: Boolean get() = false
    fun m(): Map<CompositionLocal<*>, Any?> = locals
    fun U() = Unit
    fun l(factory: Any?) = Unit
    fun d0() = Unit

    fun k(local: CompositionLocal<*>): Any? = if (local in locals) locals[local] else local.defaultValue()
}

interface DisposableEffectResult {
    fun dispose()
}

// Runs the effect when its slot is new and keeps its result until the composition is disposed.
fun DisposableEffect(key: Any?, composer: Composer, effect: (T.E_2) -> Any?) {
    if (composer.G() === T.k.a) {
        val result = effect(T.E_2()) as DisposableEffectResult
        composer.effects.add(result)
        composer.a0(result)
    }
}

open class CompositionLocal<T>(val defaultValue: () -> T)

class RecomposeScope {
    var d: Any? = null
}
