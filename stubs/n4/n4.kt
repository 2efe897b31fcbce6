// Stands in for collectAsState: reads the flow's current value.
package n4

object a_2 {
    class Value(private val flow: kotlinx.coroutines.flow.StateFlow<*>) {
        fun getValue(): Any? = flow.value
    }

    @JvmStatic
    fun p(flow: kotlinx.coroutines.flow.StateFlow<*>, composer: T.o_2): Value = Value(flow)
}
