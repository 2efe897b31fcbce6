package pager

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import collections.ItemList
import core.BindingContext
import core.Div
import core.DivBase
import core.DivData
import core.DivView
import items.PagerItem
import model.PagerContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import widgets.PagerView

@RunWith(RobolectricTestRunner::class)
class PagerChangeListenerTest {
    private val context = RuntimeEnvironment.getApplication()

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    @Test
    fun bindsVisiblePagesRebindsPastATwentiethAndAttachesSelectedPage() {
        val pages = listOf(
            PagerItem(Div(DivBase()), DivData()),
            PagerItem(Div(DivBase(listOf("visible"))), DivData()),
        )
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context, 0)
        list.adapter = object : RecyclerView.Adapter<Holder>() {
            override fun getItemCount() = pages.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(View(context))
            override fun onBindViewHolder(holder: Holder, position: Int) = Unit
        }
        val divView = DivView(context)
        val pagerView = PagerView(context)
        val listener = PagerChangeListener(PagerContext(), ItemList(pages), BindingContext(divView), list, pagerView)
        val bound = divView.div2Component.relativeBinder().bound

        listener.onPageSelected(1)
        assertEquals(0, bound.size)
        assertEquals(pages[1].div, divView.attached[pagerView])

        list.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 400)
        assertEquals(2, bound.size)
        assertEquals(pages[1].div, list.getChildAt(1).tag)

        listener.onPageScrolled(0, 0.05f, 50)
        assertEquals(2, bound.size)
        listener.onPageScrolled(0, 0.001f, 1)
        assertEquals(4, bound.size)

        listener.onPageSelected(0)
        assertTrue(divView.attached.isEmpty())
    }
}
