// Stands in for DivKit's DivViewWithItems: a view with items that scroll actions work on.
package com.yandex.div.core.view2.items

import android.util.DisplayMetrics
import com.yandex.div2.DivSizeUnit

abstract class DivViewWithItems {
    abstract fun computeScrollRange(): Int

    abstract fun getItemCount(): Int

    abstract fun getDisplayMetrics(): DisplayMetrics

    abstract fun computeScrollOffset(): Int

    abstract fun computeMaxScrollOffset(): Int

    abstract fun setSize(value: Int, unit: DivSizeUnit)

    abstract fun applySizeUnit()

    abstract fun scrollToPosition(position: Int)
}
