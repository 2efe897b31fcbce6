// Stands in for androidx.compose.ui.graphics: Color (ARGB in the high 32 bits of its value) and toArgb.
package androidx.compose.ui.graphics

class Color(@JvmField val value: Long) {
    override fun equals(other: Any?) = other is Color && other.value == value
    override fun hashCode() = value.hashCode()

    companion object {
        @JvmField
        val Transparent: Long = 0L
    }
}

fun Color(color: Int) = Color(color.toLong() shl 32)

fun toArgb(color: Long): Int = (color ushr 32).toInt()
