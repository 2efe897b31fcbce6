/*
 * Maps scroll steps to item indices and pixel positions for Div overflow scrolling, either
 * clamping or wrapping as the mode selects.
 */
package app.ui.scroll

import android.util.DisplayMetrics
import com.yandex.div.core.view2.divs.dpToPx
import com.yandex.div.core.view2.items.OverflowItemStrategy

// Mode 0 clamps indices to the valid range, any other mode wraps them around.
class LoopIndexer(
    val start: Int,
    val count: Int,
    val size: Int,
    val offset: Int,
    val metrics: DisplayMetrics,
    val mode: Int
) : OverflowItemStrategy(count, 1) {

    /**
     * Wrapping example: start 3, count 5, index 4 gives 7 % 5 = 2; with no items -1 is returned.
     */
    override fun nextItem(index: Int): Int = when(mode) {
        0 -> if (itemCount > 0) minOf(start + index, count - 1) else -1
        else -> if (itemCount > 0) (start + index) % count else -1
    }

    override fun positionAfterScrollBy(index: Int): Int = when(mode) {
        // Converts index from dp to px and adds offset; wrapping shifts a negative remainder up by
        // size, so -30 with size 100 becomes 70, and size 0 throws ArithmeticException.
        0 -> minOf(maxOf(0, index.dpToPx(metrics) + offset), size)
        else -> {
            ((index.dpToPx(metrics) + offset) % size).let { if (it < 0) it + size else it }
        }
    }

    override fun previousItem(index: Int): Int = when(mode) {
        // mod keeps the wrapped result non-negative: start 1, index 3, count 5 gives (-2).mod(5) =
        // 3.
        0 -> if (itemCount > 0) maxOf(0, start - index) else -1
        else -> if (itemCount > 0) (start - index).mod(count) else -1
    }
}
