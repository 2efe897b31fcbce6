// Stands in for Compose's WordIterator and its SegmentFinder interface.
package androidx.compose.ui.text.android.selection

import java.text.BreakIterator

interface SegmentFinder {
    fun previousEndBoundary(offset: Int): Int

    fun nextStartBoundary(offset: Int): Int

    fun nextEndBoundary(offset: Int): Int

    fun previousStartBoundary(offset: Int): Int
}

/**
 * Spans all the text; Compose's WordIterator also takes start, end and locale.
 */
class WordIterator(private val text: CharSequence) {
    val iterator: BreakIterator = BreakIterator.getWordInstance().also { it.setText(text.toString()) }

    fun checkOffsetIsValid(offset: Int) {
        require(offset in 0..text.length) { "Invalid offset: $offset. Valid range is [0 , ${text.length}]" }
    }
}
