/*
 * Tests LoopIndexer's index and offset arithmetic, and ScrollAdapterHelper's range and offset
 * handling on a horizontal DivRecyclerView with four items. The helper reads sizes from the
 * laid-out list, so each list is measured and laid out at 100 by 50 pixels before use. The last
 * LoopIndexer argument switches between wrapping at 1 and clamping at 0.
 */
package app.ui.scroll

import android.util.DisplayMetrics
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.div.core.view2.divs.widgets.DivRecyclerView
import com.yandex.div2.DivSizeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScrollAdapterHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Builds four items with a horizontal LinearLayoutManager unless withManager is false, then
     * applies an exact 100 by 50 measure and layout so the helper has real dimensions to compute
     * from.
     */
    private fun list(withManager: Boolean = true) = DivRecyclerView(context).apply {
        if (withManager) layoutManager = LinearLayoutManager(context, 0)
        adapter = object : RecyclerView.Adapter<Holder>() {
            override fun getItemCount() = 4
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(View(context))
            override fun onBindViewHolder(holder: Holder, position: Int) = Unit
        }
        measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY))
        layout(0, 0, 100, 50)
    }

    @Test
    fun loopIndexerClampsOrWraps() {
        val metrics = DisplayMetrics().apply { density = 2f }
        // nextItem(4) over 5 items with 3 as the first argument gives 2 when wrapping, as (4 + 3)
        // mod 5, and 4 when clamping to the last index.
        assertEquals(2, LoopIndexer(3, 5, 100, 10, metrics, 1).nextItem(4))
        assertEquals(3, LoopIndexer(1, 5, 100, 10, metrics, 1).previousItem(3))
        assertEquals(4, LoopIndexer(3, 5, 100, 10, metrics, 0).nextItem(4))
        assertEquals(0, LoopIndexer(1, 5, 100, 10, metrics, 0).previousItem(3))
        // An item count of zero yields -1, because there is no valid index.
        assertEquals(-1, LoopIndexer(1, 0, 100, 10, metrics, 1).nextItem(3))
        assertEquals(100, LoopIndexer(0, 5, 100, 10, metrics, 0).positionAfterScrollBy(100))
        // Scrolling back past zero clamps to 0 in mode 0 but wraps round to a later position in
        // mode 1.
        assertEquals(0, LoopIndexer(0, 5, 100, 10, metrics, 0).positionAfterScrollBy(-20))
        assertEquals(70, LoopIndexer(0, 5, 100, 10, metrics, 1).positionAfterScrollBy(-20))
    }

    @Test
    fun reportsRangeOffsetCountAndScrollsOnlyToValidPositions() {
        val list = list()
        val helper = ScrollAdapterHelper(list, 0, 0)
        // Four items at the 100-pixel list width give a range of 400, and the maximum offset is
        // 400 - 100 = 300.
        assertEquals(400, helper.computeScrollRange())
        assertEquals(4, helper.getItemCount())
        assertEquals(300, helper.computeMaxScrollOffset())

        // Position 2 scrolls to 2 * 100 = 200.
        helper.scrollToPosition(2)
        assertEquals(200, helper.computeScrollOffset())
        // Positions 4 and -1 lie outside the four items and are ignored, so the offset stays at
        // 200.
        helper.scrollToPosition(4)
        helper.scrollToPosition(-1)
        assertEquals(200, helper.computeScrollOffset())

        // setSize alone makes the reported offset 50 pixels, and applySizeUnit afterwards moves it
        // to 300, so the two calls have separate effects.
        helper.setSize(50, DivSizeUnit.PX)
        assertEquals(50, helper.computeScrollOffset())
        helper.applySizeUnit()
        assertEquals(300, helper.computeScrollOffset())

        val plain = ScrollAdapterHelper(list, 0, 1)
        plain.scrollToPosition(1)
        assertEquals(100, plain.computeScrollOffset())
        // Without a layout manager the helper reports no items, even though the adapter has four.
        assertEquals(0, ScrollAdapterHelper(list(withManager = false), 0, 1).getItemCount())
    }
}
