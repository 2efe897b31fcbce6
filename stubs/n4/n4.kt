// Stands in for collectAsState: reads the flow's current value, and a new value composes again.
package n4

object a_2 {
    class Value(private val value: Any?) {
        fun getValue(): Any? = value
    }

    @JvmStatic
    fun p(flow: kotlinx.coroutines.flow.StateFlow<*>, composer: T.o_2): Value = Value(composer.observe(flow))
}
