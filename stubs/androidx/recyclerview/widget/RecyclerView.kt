// Stands in for AndroidX RecyclerView: one child per adapter item, each the list's size, placed one after
// another along a linear layout manager's axis; scrolling moves the view's scroll position.
package androidx.recyclerview.widget

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

open class RecyclerView(context: Context) : ViewGroup(context) {
    var adapter: Adapter<*>? = null
        set(value) {
            field = value
            removeAllViews()
            requestLayout()
        }

    var layoutManager: LayoutManager? = null
        set(value) {
            field = value
            value?.recyclerView = this
            requestLayout()
        }

    internal val horizontal get() = (layoutManager as? LinearLayoutManager)?.orientation == 0

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val adapter = adapter ?: return
        if (layoutManager == null) return
        if (childCount == 0) {
            for (position in 0 until adapter.getItemCount()) {
                val holder = adapter.createAndBind(this, position)
                addViewInLayout(holder.itemView, -1, LayoutParams(holder), true)
            }
        }
        for (index in 0 until childCount) {
            val x = if (horizontal) index * width else 0
            val y = if (horizontal) 0 else index * height
            getChildAt(index).layout(x, y, x + width, y + height)
        }
    }

    public override fun computeHorizontalScrollOffset() = scrollX

    public override fun computeVerticalScrollOffset() = scrollY

    public override fun computeHorizontalScrollRange() = if (childCount == 0) width else getChildAt(childCount - 1).right

    public override fun computeVerticalScrollRange() = if (childCount == 0) height else getChildAt(childCount - 1).bottom

    fun scrollToPosition(position: Int) {
        layoutManager?.scrollToPosition(position)
    }

    companion object {
        // The holder of a child view.
        @JvmStatic
        fun getChildViewHolderInt(view: View): ViewHolder? = (view.layoutParams as? LayoutParams)?.holder
    }

    class LayoutParams(@JvmField val holder: ViewHolder) : ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)

    abstract class ViewHolder(@JvmField val itemView: View) {
        var absoluteAdapterPosition = -1
            internal set
    }

    abstract class Adapter<VH : ViewHolder> {
        abstract fun getItemCount(): Int

        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

        abstract fun onBindViewHolder(holder: VH, position: Int)

        internal fun createAndBind(parent: ViewGroup, position: Int): VH =
            onCreateViewHolder(parent, 0).also {
                it.absoluteAdapterPosition = position
                onBindViewHolder(it, position)
            }
    }

    open class LayoutManager {
        @JvmField var recyclerView: RecyclerView? = null

        var smoothScroller: SmoothScroller? = null
            private set

        val itemCount get() = recyclerView?.adapter?.getItemCount() ?: 0

        val width get() = recyclerView?.width ?: 0

        /**
         * Jumps straight to the target and keeps the scroller afterward, while the library
         * animates over several frames, paced by calculateSpeedPerPixel, and drops the scroller
         * once it finishes.
         */
        fun startSmoothScroll(scroller: SmoothScroller) {
            smoothScroller = scroller
            scrollToPosition(scroller.targetPosition, scroller.snapPreference(recyclerView?.horizontal == true))
        }

        // Brings the item to the start edge (snap -1 or 0) or to the end edge (snap 1).
        fun scrollToPosition(position: Int, snap: Int = -1) {
            val list = recyclerView ?: return
            val child = list.getChildAt(position) ?: return
            if (list.horizontal) {
                // Snap 0 aligns the item to the start edge here, while the library's SNAP_TO_ANY
                // scrolls only as far as needed to show it.
                list.scrollTo(if (snap > 0) child.right - list.width else child.left, 0)
            } else {
                list.scrollTo(0, if (snap > 0) child.bottom - list.height else child.top)
            }
        }
    }

    abstract class SmoothScroller {
        var targetPosition = -1

        internal abstract fun snapPreference(horizontal: Boolean): Int
    }
}

open class LinearLayoutManager(context: Context?, @JvmField var orientation: Int = 1) : RecyclerView.LayoutManager()

open class LinearSmoothScroller(context: Context) : RecyclerView.SmoothScroller() {
    open fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 25f / displayMetrics.densityDpi

    /**
     * Always 0 here; the library picks start or end from the scroll direction when it knows a
     * target vector.
     */
    open fun getHorizontalSnapPreference() = 0

    open fun getVerticalSnapPreference() = 0

    override fun snapPreference(horizontal: Boolean) =
        if (horizontal) getHorizontalSnapPreference() else getVerticalSnapPreference()
}
