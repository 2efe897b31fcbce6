// Stands in for DivKit's scroll handler of a view with items.
package handler

import android.util.DisplayMetrics
import sizing.SizeUnit

abstract class ScrollHandler {
    abstract fun computeScrollRange(): Int

    abstract fun getItemCount(): Int

    abstract fun getDisplayMetrics(): DisplayMetrics

    abstract fun computeScrollOffset(): Int

    abstract fun computeMaxScrollOffset(): Int

    abstract fun setSize(value: Int, unit: SizeUnit)

    abstract fun applySizeUnit()

    abstract fun scrollToPosition(position: Int)
}
