/*
 * Smooth-scrolls a RecyclerView so the target item lines up with the start edge, at a fixed pace
 * per inch.
 */
package app.ui.scroll

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SnapScroller(context: Context) : LinearSmoothScroller(context) {
    val millisPerInch: Float = 50.0f

    public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // At 160 dpi this gives 50 / 160 = 0.3125 ms per pixel, keeping 50 ms per inch on any
        // density.
        return millisPerInch / displayMetrics.densityDpi.toFloat()
    }

    /**
     * -1 is LinearSmoothScroller's SNAP_TO_START, used for both axes.
     */
    public override fun getHorizontalSnapPreference(): Int = -1
    public override fun getVerticalSnapPreference(): Int = -1
}
