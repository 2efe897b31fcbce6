// Stands in for Compose ui-text: AnnotatedString, TextRange and ParagraphInfo.
package androidx.compose.ui.text

class AnnotatedString(@JvmField val text: String)

/** TextRange packed in a Long: start in the high 32 bits, end in the low 32 bits. */
object TextRange {
    @JvmStatic
    fun start(range: Long): Int = (range shr 32).toInt()

    @JvmStatic
    fun end(range: Long): Int = range.toInt()

    @JvmStatic
    fun reversed(range: Long): Boolean = start(range) > end(range)
}

/** A paragraph: chars [startIndex, endIndex), lines [startLineIndex, endLineIndex), [top, bottom) vertically. */
class ParagraphInfo(
    @JvmField val startIndex: Int,
    @JvmField val endIndex: Int,
    @JvmField val startLineIndex: Int,
    @JvmField val endLineIndex: Int,
    @JvmField val top: Float,
    @JvmField val bottom: Float,
)
