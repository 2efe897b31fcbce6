// Stands in for kotlinx.coroutines (y_2 is CoroutineScope).
package va

typealias y_2 = kotlinx.coroutines.CoroutineScope

// CompletedExceptionally: a coroutine state holding its failure a.
class s_2(@JvmField val handled: Boolean, @JvmField val a: Throwable)

// JobSupport statics: e is COMPLETING_WAITING_CHILDREN, D unboxes a state.
object A_2 {
    @JvmField
    val e: Any = Any()

    @JvmStatic
    fun D(state: Any?): Any? = state
}
