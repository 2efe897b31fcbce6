// Stands in for the shrunk compose helper that stores a node's composite key hash.
package n

object A_2 {
    @JvmStatic
    fun p(key: Int, composer: T.o_2, value: Int, setter: Any?) {
        composer.a0(key)
        T.d_2.S(composer, setter, value)
    }
}
