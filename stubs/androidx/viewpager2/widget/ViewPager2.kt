// Stands in for AndroidX ViewPager2: the page change callback and scroll states; its page-aware
// accessibility provider keeps the pager it serves.
package androidx.viewpager2.widget

import android.content.Context
import android.widget.FrameLayout

class ViewPager2(context: Context) : FrameLayout(context) {
    var currentItem = 0

    @JvmField
    var mUserInputEnabled = true

    /** No page adapter here, so the item is not clamped. */
    fun setCurrentItemInternal(item: Int, smoothScroll: Boolean) {
        currentItem = item
    }

    class PageAwareAccessibilityProvider(@JvmField val pager: Any?)

    abstract class OnPageChangeCallback {
        open fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPx: Int) {}

        open fun onPageSelected(position: Int) {}

        open fun onPageScrollStateChanged(state: Int) {}
    }

    companion object {
        const val SCROLL_STATE_IDLE = 0
    }
}
