// Stands in for kotlin.collections.ArraysKt (minOrNull / maxOrNull on Float arrays).
package X9

object k {
    @JvmStatic
    fun f0(array: Array<Float>): Float? = array.minOrNull()

    @JvmStatic
    fun e0(array: Array<Float>): Float? = array.maxOrNull()
}
