// Stands in for DivKit's gallery scroll helpers: range, maximum offset and scrolling to an offset.
package scrolling

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.div2.DivSizeUnit

object ScrollUtils {
    // Direction 0 is horizontal.
    fun computeRange(view: RecyclerView, direction: Int) =
        if (direction == 0) view.computeHorizontalScrollRange() else view.computeVerticalScrollRange()

    fun getLinearLayoutManager(view: RecyclerView) = view.layoutManager as? LinearLayoutManager

    fun computeMaxOffset(view: RecyclerView) = maxOf(
        0,
        if (getLinearLayoutManager(view)?.orientation == 0) {
            view.computeHorizontalScrollRange() - view.width
        } else {
            view.computeVerticalScrollRange() - view.height
        },
    )

    // Scrolls to the offset, kept within 0 and the maximum offset.
    fun applySize(view: RecyclerView, value: Int, unit: DivSizeUnit, metrics: DisplayMetrics) {
        val offset = unit.toPx(value, metrics).coerceIn(0, computeMaxOffset(view))
        if (getLinearLayoutManager(view)?.orientation == 0) view.scrollTo(offset, 0) else view.scrollTo(0, offset)
    }
}
