// Stand-in for Compose's WordIterator and its boundary-finder interface.
package textsegment

import java.text.BreakIterator

interface BoundaryFinder {
    fun previousNonWhitespace(offset: Int): Int

    fun nextNonWhitespace(offset: Int): Int

    fun nextNonWhitespaceAt(offset: Int): Int

    fun previousNonWhitespaceAt(offset: Int): Int
}

class WordIterator(private val text: CharSequence) {
    val iterator: BreakIterator = BreakIterator.getWordInstance().also { it.setText(text.toString()) }

    fun checkOffset(offset: Int) {
        require(offset in 0..text.length) { "Invalid offset: $offset. Valid range is [0 , ${text.length}]" }
    }
}
