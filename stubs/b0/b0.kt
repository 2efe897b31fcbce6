// Stands in for androidx.compose.runtime.internal: a_2 is ComposableLambdaImpl (composableLambdaInstance).
package b0

@Suppress("UNCHECKED_CAST")
class a_2(val key: Int, val block: Any, val tracked: Boolean) :
    (Any?, Any?) -> Any?,
    (Any?, Any?, Any?) -> Any?,
    (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as (Any?, Any?) -> Any?)(p1, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (block as (Any?, Any?, Any?) -> Any?)(p1, p2, p3)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        (block as (Any?, Any?, Any?, Any?) -> Any?)(p1, p2, p3, p4)
}

// rememberComposableLambda
object f_2 {
    @JvmStatic
    fun b(key: Int, block: Any, composer: T.o_2): a_2 = a_2(key, block, true)
}
