// Stands in for DivKit's DivSizeUnit.
package com.yandex.div2

import android.util.DisplayMetrics
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Converts a size in this unit to rounded pixels, unlike DivKit's DivSizeUnit, which holds only
 * unit names.
 */
enum class DivSizeUnit(private val unit: Int) {
    DP(TypedValue.COMPLEX_UNIT_DIP),
    SP(TypedValue.COMPLEX_UNIT_SP),
    PX(TypedValue.COMPLEX_UNIT_PX),
    ;

    fun toPx(value: Int, metrics: DisplayMetrics) = TypedValue.applyDimension(unit, value.toFloat(), metrics).roundToInt()
}
