/*
 * Exposes a DivRecyclerView to Div item-scrolling code: ranges, offsets and sizing go through
 * ScrollUtils, item counts come from the RecyclerView's layout manager, and one DisplayMetrics
 * captured at construction serves every size conversion. Only scrollToPosition differs by mode;
 * every other method gives the same result either way.
 */
package app.ui.scroll

import scrolling.ScrollUtils
import com.yandex.div.core.view2.divs.widgets.DivRecyclerView
import com.yandex.div.core.view2.items.DivViewWithItems
import com.yandex.div2.DivSizeUnit
import android.util.DisplayMetrics

class ScrollAdapterHelper(
    val recyclerView: DivRecyclerView,
    val direction: Int,
    val mode: Int
) : DivViewWithItems() {
    val metrics: DisplayMetrics

    init {
        // Read once from the view's resources; setSize and applySizeUnit both reuse it.
        metrics = recyclerView.resources.displayMetrics
    }

    override fun computeScrollRange(): Int = when(mode) {
        0 -> ScrollUtils.computeRange(recyclerView, direction)
        else -> ScrollUtils.computeRange(recyclerView, direction)
    }

    override fun getItemCount(): Int = when(mode) {
        // With no layout manager attached the count is 0.
        0 -> recyclerView.layoutManager?.itemCount ?: 0
        else -> recyclerView.layoutManager?.itemCount ?: 0
    }

    override fun getDisplayMetrics(): DisplayMetrics = when(mode) {
        0 -> metrics
        else -> metrics
    }

    override fun computeScrollOffset(): Int = when(mode) {
        0 -> {
            // Orientation 0 is LinearLayoutManager's horizontal; a missing linear layout manager
            // gives null, which is unequal to 0, so the vertical offset is used.
            if (ScrollUtils.getLinearLayoutManager(recyclerView)?.orientation == 0) 
                recyclerView.computeHorizontalScrollOffset() 
            else 
                recyclerView.computeVerticalScrollOffset()
        }
        else -> {
            if (ScrollUtils.getLinearLayoutManager(recyclerView)?.orientation == 0) 
                recyclerView.computeHorizontalScrollOffset() 
            else 
                recyclerView.computeVerticalScrollOffset()
        }
    }

    override fun computeMaxScrollOffset(): Int = when(mode) {
        0 -> ScrollUtils.computeMaxOffset(recyclerView)
        else -> ScrollUtils.computeMaxOffset(recyclerView)
    }

    override fun setSize(value: Int, unit: DivSizeUnit) {
        when(mode) {
            0 -> ScrollUtils.applySize(recyclerView, value, unit, metrics)
            else -> ScrollUtils.applySize(recyclerView, value, unit, metrics)
        }
    }

    override fun applySizeUnit() {
        when(mode) {
            // Sets the view's size to its maximum scroll offset, always in pixels.
            0 -> ScrollUtils.applySize(recyclerView, ScrollUtils.computeMaxOffset(recyclerView), DivSizeUnit.PX, metrics)
            else -> ScrollUtils.applySize(recyclerView, ScrollUtils.computeMaxOffset(recyclerView), DivSizeUnit.PX, metrics)
        }
    }

    override fun scrollToPosition(position: Int) {
        when(mode) {
            0 -> {
                val count = recyclerView.layoutManager?.itemCount ?: 0
                // Positions outside 0 until count, and every position when no layout manager is
                // attached, are ignored without error.
                if (position >= 0 && position < count) {
                    // A new SnapScroller is made per call, so the animation ends with the target
                    // item aligned to the start edge.
                    val scroller = SnapScroller(recyclerView.context)
                    scroller.targetPosition = position
                    recyclerView.layoutManager?.startSmoothScroll(scroller)
                }
            }
            else -> {
                val count = recyclerView.layoutManager?.itemCount ?: 0
                if (position >= 0 && position < count) {
                    // Any mode other than 0 jumps straight to the item without animating.
                    recyclerView.scrollToPosition(position)
                }
            }
        }
    }
}
