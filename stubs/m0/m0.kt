// Stands in for androidx.compose.ui.graphics: v_2 Color (ARGB in the high 32 bits), K_2.D toArgb.
package m0

class v_2(@JvmField val a: Long) {
    override fun equals(other: Any?) = other is v_2 && other.a == a
    override fun hashCode() = a.hashCode()

    companion object {
        // Color.Transparent
        @JvmField
        val h: Long = 0L

        fun of(argb: Int) = v_2(argb.toLong() shl 32)
    }
}

object K_2 {
    @JvmStatic
    fun D(color: Long): Int = (color ushr 32).toInt()
}
