// Stands in for Compose ui-text: AnnotatedString, TextRange helpers (I_2) and ParagraphInfo (p_2).
package N0

class AnnotatedString(@JvmField val b: String)

/** TextRange packed in a Long: start in the high 32 bits, end in the low 32 bits. */
object I_2 {
    @JvmStatic
    fun e(range: Long): Int = (range shr 32).toInt()

    @JvmStatic
    fun d(range: Long): Int = range.toInt()

    @JvmStatic
    fun f(range: Long): Boolean = e(range) > d(range)
}

/** A segment: chars [b, c), spans [d, e), fractions [f, g). */
class p_2(
    @JvmField val b: Int,
    @JvmField val c: Int,
    @JvmField val d: Int,
    @JvmField val e: Int,
    @JvmField val f: Float,
    @JvmField val g: Float,
)
