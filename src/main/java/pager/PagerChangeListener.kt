package pager

import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupChildIterator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import collections.CollectionUtils
import com.yandex.div.core.util.hasSightActions
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.internal.core.DivItemBuilderResult
import com.yandex.div2.DivPager
import listeners.LayoutChangeListener

/**
 * A listener on updates from ViewPager2.
 *
 * @param divPager The pager's div.
 * @param items List of models for display in the Pager.
 * @param bindingContext BindingContext of the container item.
 * @param recyclerView The RecyclerView representing the item container.
 * @param pagerView The view of the pager.
 */
class PagerChangeListener(
    divPager: DivPager,
    private val items: List<DivItemBuilderResult>,
    private val bindingContext: BindingContext,
    private val recyclerView: RecyclerView,
    private val pagerView: DivPagerView
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Sum of positionOffsetPx since the last rebind; reset to 0 each time it passes the threshold
     * in onPageScrolled.
     */
    private var scrollAccumulator = 0
    /**
     * -1 means no page has been selected yet, so the first onPageSelected skips the detach step.
     */
    private var currentPosition = -1
    private val divView = bindingContext.divView

    init {
        divView.config
    }

    /**
     * Rebinds each attached child with a binding context for its item's resolver. It stops
     * at the first child with no adapter position (-1), so later children are left unbound in that
     * pass.
     */
    fun bindVisibleItems() {
        var index = 0
        while (index < recyclerView.childCount) {
            val view = recyclerView.getChildAt(index++) ?: throw IndexOutOfBoundsException()
            val position = RecyclerView.getChildViewHolderInt(view)?.absoluteAdapterPosition ?: -1
            if (position == -1) {
                return
            }
            val item = items[position]
            divView.div2Component.visibilityActionTracker
                .startTrackingViewsHierarchy(bindingContext.getFor(item.expressionResolver), view, item.div)
        }
    }

    /**
     * Binds at once if the container has children, or is laid out with no pending layout;
     * otherwise binding waits for a layout-change listener.
     */
    fun bindWhenLaidOut() {
        // Count the children currently attached to the container.
        val children = ViewGroupChildIterator(0, recyclerView)
        var childCount = 0
        while (children.hasNext()) {
            children.next()
            // The count wraps negative past Int.MAX_VALUE, which is reported as an overflow.
            if (++childCount < 0) {
                CollectionUtils.throwCountOverflow()
            }
        }
        if (childCount > 0) {
            bindVisibleItems()
        } else if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
            bindVisibleItems()
        } else {
            recyclerView.addOnLayoutChangeListener(LayoutChangeListener(1, this))
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            bindWhenLaidOut()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPx)
        val size = recyclerView.layoutManager?.width ?: 0
        // With a size of 1080 the threshold is 54, so a rebind happens once the summed offsets
        // exceed 54 px. A size under 20 gives 0, and any positive offset then triggers.
        val oneTwentieth = size / 20
        // Rebind after scrolling by more than a twentieth of the layout size.
        scrollAccumulator += positionOffsetPx
        if (scrollAccumulator > oneTwentieth) {
            scrollAccumulator = 0
            bindWhenLaidOut()
        }
    }

    /**
     * Binding runs even when the same position is selected again; only the attach step is skipped
     * then.
     */
    override fun onPageSelected(position: Int) {
        bindWhenLaidOut()
        if (position == currentPosition) {
            return
        }

        // Detaching only happens when a page was selected before.
        if (currentPosition != -1) {
            divView.unbindViewFromDiv(pagerView)
            divView.div2Component.div2Logger

            items[position].expressionResolver
        }
        val newDiv = items[position].div
        if (newDiv.value().hasSightActions) {
            divView.bindViewToDiv(pagerView, newDiv)
        }

        // Recorded after attaching, so a repeated selection of this position returns early.
        this.currentPosition = position
    }
}
