// Stands in for the Compose runtime: a composer that runs the composable bodies and composes again
// when a state it read changes.
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

// No renderer here: skipping is false, so each composition runs every body. Remembered values live
// in the slots of the group that holds them (groups are matched by key and order among their
// siblings), so a branch that comes or goes leaves the other slots in place; a group that is not
// composed again is disposed with its effects. Text records its string and clickable content
// records its onClick under that string.
open class Composer(val locals: Map<CompositionLocal<*>, Any?> = emptyMap()) {
    val texts = mutableListOf<String>()
    val clicks = linkedMapOf<String, () -> Unit>()

    private class Group(val restart: Boolean) {
        val slots = mutableListOf<Any?>()
        val children = linkedMapOf<Pair<Int, Int>, Group>()
        val seen = hashMapOf<Int, Int>()
        var cursor = 0
        var pass = 0

        fun dispose() {
            slots.asReversed().forEach { (it as? DisposableEffectResult)?.dispose() }
            children.values.reversed().forEach(Group::dispose)
        }
    }

    private var root = Group(true)
    private val stack = mutableListOf(root)
    private var pass = 0
    private var content: ((Composer) -> Unit)? = null
    private val scheduled = AtomicBoolean()

    val skipping: Boolean get() = false

    companion object {
        // What an unset remember slot holds.
        @JvmField
        val Empty: Any = Any()
    }

    // Runs content from the first slot of each group, as a recomposition does.
    fun compose(content: (Composer) -> Unit) {
        this.content = content
        pass++
        stack.clear()
        stack.add(root)
        root.cursor = 0
        root.seen.clear()
        texts.clear()
        clicks.clear()
        content(this)
        endGroup(root)
    }

    // A state the composition read has changed: compose again on the main thread, once.
    fun invalidate() {
        if (scheduled.compareAndSet(false, true)) {
            Handler(Looper.getMainLooper()).post {
                scheduled.set(false)
                content?.let { compose(it) }
            }
        }
    }

    // Composes content again when the flow's value differs from the one this composition read.
    fun observe(flow: kotlinx.coroutines.flow.StateFlow<*>): Any? {
        val value = flow.value
        var observer = rememberedValue()
        if (observer !is FlowObserver || observer.flow !== flow) {
            (observer as? DisposableEffectResult)?.dispose()
            observer = FlowObserver(flow, this, value)
            updateRememberedValue(observer)
        }
        observer.read = value
        return value
    }

    private class FlowObserver(val flow: kotlinx.coroutines.flow.StateFlow<*>, composer: Composer, @Volatile var read: Any?) :
        DisposableEffectResult {
        private val job = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch {
            flow.collect { if (it != read) composer.invalidate() }
        }

        override fun dispose() = job.cancel()
    }

    fun text(value: String) {
        texts.add(value)
    }

    // A click runs its handler, then composes again so the screen shows the new state.
    fun click(text: String) {
        clicks.getValue(text).invoke()
        content?.let { compose(it) }
    }

    // Leaving the composition disposes every group and effect.
    fun dispose() {
        root.dispose()
        root = Group(true)
        stack.clear()
        stack.add(root)
    }

    private fun startGroup(key: Int, restart: Boolean = false) {
        val parent = stack.last()
        val index = parent.seen.merge(key, 1, Int::plus)!! - 1
        val group = parent.children.getOrPut(key to index) { Group(restart) }
        group.cursor = 0
        group.seen.clear()
        group.pass = pass
        stack.add(group)
    }

    // Drops the slots and child groups that this composition did not reach.
    private fun endGroup(group: Group) {
        while (group.slots.size > group.cursor) {
            (group.slots.removeAt(group.slots.lastIndex) as? DisposableEffectResult)?.dispose()
        }
        val left = group.children.entries.filter { it.value.pass != pass }
        left.forEach { (key, child) -> child.dispose(); group.children.remove(key) }
    }

    private fun end() {
        if (stack.size > 1) endGroup(stack.removeAt(stack.lastIndex))
    }

    fun changed(value: Any?): Boolean = true
    fun changed(value: Int): Boolean = true
    fun changed(value: Boolean): Boolean = true
    fun changedInstance(value: Any?): Boolean = true
    fun skipToGroupEnd() = Unit
    fun startReplaceableGroup(key: Int) = startGroup(key)
    fun endReplaceableGroup() = end()
    fun startReplaceGroup(key: Int) = startGroup(key)
    fun endReplaceGroup() = end()

    // startRestartGroup / endRestartGroup: the end closes every group left open inside it.
    fun startRestartGroup(key: Int): Composer = also { startGroup(key, true) }
    fun endRestartGroup(): ScopeUpdateScope? {
        while (stack.size > 1) {
            val group = stack.removeAt(stack.lastIndex)
            endGroup(group)
            if (group.restart) break
        }
        return null
    }

    fun startDefaults() = startGroup(-127)
    fun endDefaults() = end()
    val defaultsInvalid: Boolean get() = false

    fun rememberedValue(): Any? {
        val group = stack.last()
        val value = group.slots.getOrElse(group.cursor) { Composer.Empty }
        group.cursor++
        return value
    }

    fun updateRememberedValue(value: Any?) {
        val group = stack.last()
        while (group.slots.size < group.cursor) group.slots.add(Composer.Empty)
        group.slots[group.cursor - 1] = value
    }

    // Layout-node calls: no nodes are built, so a node is never inserted, only "reused"; the node
    // is a group of its own, which endNode ends.
    val compoundKeyHash: Int get() = 0
    val inserting: Boolean get() = false
    val currentCompositionLocalMap: Map<CompositionLocal<*>, Any?> get() = locals
    fun startReusableNode() = startGroup(125)
    fun createNode(factory: Any?) = Unit
    fun useNode() = Unit
    fun endNode() = end()

    // Values a CompositionLocalProvider gives its content, innermost last.
    internal val provided = mutableListOf(locals)

    fun consume(local: CompositionLocal<*>): Any? =
        provided.lastOrNull { local in it }.let { if (it != null) it[local] else local.defaultValue() }
}

// Gives content the value for the local, over what the composition had.
fun CompositionLocalProvider(value: Pair<CompositionLocal<*>, Any?>, composer: Composer, content: (Composer) -> Unit) {
    composer.provided.add(mapOf(value))
    try {
        content(composer)
    } finally {
        composer.provided.removeAt(composer.provided.lastIndex)
    }
}

interface DisposableEffectResult {
    fun dispose()
}

// An effect's result kept with the key it ran for.
class KeyedEffect(val key: Any?, private val result: DisposableEffectResult) : DisposableEffectResult {
    override fun dispose() = result.dispose()
}

// Runs the effect when its slot is new or its key changed (disposing the old result first); the
// result is disposed when the effect leaves the composition.
fun DisposableEffect(key: Any?, composer: Composer, effect: (DisposableEffectScope) -> Any?) {
    val stored = composer.rememberedValue()
    if (stored === Composer.Empty || (stored as KeyedEffect).key != key) {
        (stored as? DisposableEffectResult)?.dispose()
        composer.updateRememberedValue(KeyedEffect(key, effect(DisposableEffectScope()) as DisposableEffectResult))
    }
}

open class CompositionLocal<T>(val defaultValue: () -> T)

// What endRestartGroup returns: it takes the lambda that composes the group again.
interface ScopeUpdateScope {
    fun updateScope(block: (Composer, Int) -> Any?)
}
