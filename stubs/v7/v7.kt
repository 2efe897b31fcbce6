// Stands in for DivKit expressions: the resolver and constant expressions with their cache.
package v7

import java.util.concurrent.ConcurrentHashMap

class h_2

abstract class e_2 {
    abstract fun a(resolver: h_2): Any

    companion object {
        @JvmField
        val a = ConcurrentHashMap<Any, Any>()
    }
}

class b_2(private val value: Any) : e_2() {
    override fun a(resolver: h_2): Any = value
}

class d_2(private val value: String) : e_2() {
    override fun a(resolver: h_2): Any = value
}
