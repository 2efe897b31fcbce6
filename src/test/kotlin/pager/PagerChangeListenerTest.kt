/*
 * Drives PagerChangeListener by hand on a horizontal RecyclerView of two pages and watches two
 * results. One is the visibility tracker's tracked list, which grows as laid-out pages are bound;
 * the other is the Div2View's attached map, which links the pager view to the selected page's div.
 * Selecting a page before layout binds nothing but still attaches. Layout binds both children, a
 * tiny scroll offset binds them again, and selecting page 0 empties the attached map.
 */
package pager

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.internal.core.DivItemBuilderResult
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div
import com.yandex.div2.DivBase
import com.yandex.div2.DivPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PagerChangeListenerTest {
    private val context = RuntimeEnvironment.getApplication()

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    @Test
    fun bindsVisiblePagesRebindsPastATwentiethAndAttachesSelectedPage() {
        val pages = listOf(
            DivItemBuilderResult(Div(DivBase()), ExpressionResolver()),
            DivItemBuilderResult(Div(DivBase(listOf("visible"))), ExpressionResolver()),
        )
        val list = RecyclerView(context)
        // 0 is LinearLayoutManager's horizontal orientation, so both pages sit side by side in the
        // 1000-wide list.
        list.layoutManager = LinearLayoutManager(context, 0)
        list.adapter = object : RecyclerView.Adapter<Holder>() {
            override fun getItemCount() = pages.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(View(context))
            override fun onBindViewHolder(holder: Holder, position: Int) = Unit
        }
        val divView = Div2View(context)
        val pagerView = DivPagerView(context)
        val listener = PagerChangeListener(DivPager(), pages, BindingContext(divView), list, pagerView)
        val bound = divView.div2Component.visibilityActionTracker.tracked

        // Before measure and layout the list has no children, so this selection is expected to
        // bind nothing yet but still attach page 1's div.
        listener.onPageSelected(1)
        assertEquals(0, bound.size)
        assertEquals(pages[1].div, divView.attached[pagerView])

        // No listener call follows, yet the test expects layout alone to bind both new children,
        // one tracked entry each.
        list.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 400)
        assertEquals(2, bound.size)
        assertEquals(pages[1].div, list.getChildAt(1).tag)

        // An offset of 0.05, a twentieth of a page, leaves the count at 2, while 0.001 adds two
        // more entries, one per laid-out child.
        listener.onPageScrolled(0, 0.05f, 50)
        assertEquals(2, bound.size)
        listener.onPageScrolled(0, 0.001f, 1)
        assertEquals(4, bound.size)

        listener.onPageSelected(0)
        assertTrue(divView.attached.isEmpty())
    }
}
