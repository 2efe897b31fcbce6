package listeners

import android.view.View
import pager.PagerChangeListener

// Runs once on the next layout: kind 1 binds the pager's visible pages.
class LayoutChangeListener(
    private val kind: Int,
    private val target: Any,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)
        if (kind == 1) (target as PagerChangeListener).bindVisibleItems()
    }
}
