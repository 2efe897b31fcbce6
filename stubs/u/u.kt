// Stands in for the shrunk enum ordinal helper.
package u

object j_2 {
    @JvmStatic
    fun c(value: Enum<*>): Int = value.ordinal
}
