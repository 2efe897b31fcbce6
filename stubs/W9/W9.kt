// Stands in for kotlin.UInt / kotlin.ULong boxes and the lazy() factory.
package W9

data class s_2(@JvmField val a: Int)

data class u_2(@JvmField val a: Long)

class Lazy(private val initializer: () -> Any?) {
    private val cached = lazy(initializer)

    fun getValue(): Any? = cached.value
}

object a_2 {
    @JvmStatic
    fun d(initializer: () -> Any?): Lazy = Lazy(initializer)
}
